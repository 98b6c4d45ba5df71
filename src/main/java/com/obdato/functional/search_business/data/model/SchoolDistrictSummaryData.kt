/*
 * Holds only a district's required id and its optional name.
 */
package com.obdato.functional.search_business.data.model

data class SchoolDistrictSummaryData(
    val id: String,
    val name: String?,
)
