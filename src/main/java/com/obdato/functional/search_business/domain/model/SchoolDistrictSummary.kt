/*
 * Pairs a district id with an optional name, as School's district field uses.
 */
package com.obdato.functional.search_business.domain.model

data class SchoolDistrictSummary(
    val id: String,
    val name: String?
)
