/*
 * Groups the school and district lists of a search result; neither list is nullable.
 */
package com.obdato.functional.search_business.data.model

data class SchoolSearchResponse(
    val schools: List<SchoolData>,
    val districts: List<SchoolDistrict>,
)
