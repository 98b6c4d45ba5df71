/*
 * Holds one district's record, with defaults so callers may omit boundaryTrimmed, grades, phone
 * and website.
 */
package com.obdato.functional.search_business.domain.model

data class SchoolDistrict(
    val boundaryTrimmed: Any? = null,
    val coordinate: Coordinate?,
    val grades: List<*> = emptyList<Any>(),
    val greatschoolsId: String?,
    val id: String,
    val location: SchoolLocation?,
    val name: String?,
    val ncesCode: String?,
    val phone: String? = null,
    val rating: Int?,
    val schoolCount: Int?,
    val studentCount: Int?,
    val website: String? = null
)
