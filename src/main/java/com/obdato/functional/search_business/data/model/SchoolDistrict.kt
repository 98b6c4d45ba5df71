/*
 * Describes one school district with its coordinate, identifiers, rating and counts, where only id
 * is non-null.
 */
package com.obdato.functional.search_business.data.model

import com.belvelix.network.data.models.CoordinateData

data class SchoolDistrict(
    val coordinate: CoordinateData?,
    val greatschoolsId: String?,
    val id: String,
    val location: SchoolLocationData?,
    val name: String?,
    val ncesCode: String?,
    val rating: Int?,
    val schoolCount: Int?,
    val studentCount: Int?,
)
