/*
 * Describes one school, and only id is required: every other field is nullable, and
 * educationLevels and grades are lists of untyped items.
 */
package com.obdato.functional.search_business.data.model

import com.belvelix.network.data.models.CoordinateData

data class SchoolData(
    val assigned: Boolean?,
    val boundary: String?,
    val boundaryJson: Any?,
    val coordinate: CoordinateData?,
    val distanceInMiles: Double?,
    val district: SchoolDistrictSummaryData?,
    val educationLevels: List<Any?>,
    val fundingType: String?,
    val grades: List<Any?>,
    val greatschoolsId: String?,
    val id: String,
    val location: SchoolLocationData?,
    val name: String?,
    val ncesCode: String?,
    val parentRating: Int?,
    val phone: String?,
    val rating: Int?,
    val studentCount: Int?,
    val studentTeacherRatio: Double?,
    val website: String?
)
