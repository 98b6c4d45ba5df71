/*
 * Pairs school and district lists; both default to empty lists rather than null.
 */
package com.obdato.functional.search_business.domain.model

data class SchoolsAndSchoolDistricts(
    val schools: List<School> = emptyList(),
    val schoolDistricts: List<SchoolDistrict> = emptyList(),
)
