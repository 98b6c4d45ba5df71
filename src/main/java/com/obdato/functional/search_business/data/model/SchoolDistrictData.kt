/*
 * Holds one school district's details: ids, optional coordinate and address, a grades list,
 * counts, rating and contact fields, all nullable except id and grades.
 */
package com.obdato.functional.search_business.data.model

import com.belvelix.network.data.models.CoordinateData

data class SchoolDistrictData(
    val boundaryTrimmed: Any?,
    val coordinate: CoordinateData?,
    val grades: List<String?>,
    val greatschoolsId: String?,
    val id: String,
    val location: SchoolLocationData?,
    val name: String?,
    val ncesCode: String?,
    val phone: String?,
    val rating: Int?,
    val schoolCount: Int?,
    val studentCount: Int?,
    val website: String?,
)
