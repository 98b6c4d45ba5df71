/*
 * Pairs an optional branding name with an optional branding type.
 */
package com.obdato.functional.search_business.data.model

data class SearchBrandingData(
    val name: String?,
    val type: SearchBrandingTypeData?
)
