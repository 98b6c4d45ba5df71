/*
 * Holds one school's record, in which only id is non-null. The list fields are List<*>, so their
 * element types are not fixed here.
 */
package com.obdato.functional.search_business.domain.model

data class School(
    val assigned: Boolean?,
    val boundary: String?,
    val boundaryJson: Any?,
    val coordinate: Coordinate?,
    val distanceInMiles: Double?,
    val district: SchoolDistrictSummary?,
    val educationLevels: List<*>,
    val fundingType: String?,
    val grades: List<*>,
    val greatschoolsId: String?,
    val id: String,
    val location: SchoolLocation?,
    val name: String?,
    val ncesCode: String?,
    val parentRating: Int?,
    val phone: String?,
    val rating: Int?,
    val studentCount: Int?,
    val studentTeacherRatio: Double?,
    val website: String?
)
