/*
 * Pairs a nullable name and branding type; a null type is distinct from UNKNOWN.
 */
package com.obdato.functional.search_business.domain.model

data class SearchBranding(
    val name: String?,
    val type: SearchBrandingType?,
)
