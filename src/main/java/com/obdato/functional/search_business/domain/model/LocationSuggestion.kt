/*
 * Holds one autocomplete suggestion as a flat record in which every field is nullable, so a
 * suggestion fills only the fields that suit its area type and leaves the rest null.
 */
package com.obdato.functional.search_business.domain.model

/**
 * propStatus is a List<*>, so its element type is not fixed here and readers must check or cast
 * elements themselves.
 */
data class LocationSuggestion(
    val areaType: LocationSuggestionAreaType?,
    val centroid: Coordinate?,
    val city: String?,
    val citySlugId: String?,
    val counties: County?,
    val country: String?,
    val county: String?,
    val countyNeededForUniq: Boolean?,
    val fullAddress: String?,
    val geoId: String?,
    val id: String?,
    val hasCatchment: Boolean?,
    val line: String?,
    val mprId: String?,
    val neighborhood: String?,
    val park: String?,
    val parkId: String?,
    val postalCode: String?,
    val propStatus: List<*>?,
    val score: Double?,
    val school: String?,
    val schoolDistrict: String?,
    val schoolDistrictId: String?,
    val schoolId: String?,
    val slugId: String?,
    val state: String?,
    val stateCode: String?,
    val street: String?,
    val suffix: String?,
    val university: String?,
    val universityId: String?,
    val validationCode: String?,
)
