/*
 * Holds one school record with optional location, district, education levels, grades and counts;
 * only `id` and the district's `id` are non-null, so parsing fails when either is absent.
 */
package com.belvelix.realtor.fragment

data class SchoolFragment(
    val coordinate: Coordinate?,
    val distance_in_miles: Double?,
    val district: District?,
    val education_levels: List<String?>?,
    val funding_type: String?,
    val grades: List<String?>?,
    val id: String,
    val name: String?,
    val rating: Int?,
    val student_count: Int?
) {
    data class Coordinate(
        val lat: Double?,
        val lon: Double?
    )

    data class District(
        val id: String,
        val name: String?
    )
}
