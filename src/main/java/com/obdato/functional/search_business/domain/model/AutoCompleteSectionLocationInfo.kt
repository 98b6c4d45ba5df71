/*
 * Holds one location suggestion from autocomplete as an immutable value: the text shown and its
 * area type, plus optional place, address, school, park and university details.
 */
package com.obdato.functional.search_business.domain.model

/**
 * Every property has a default: empty text, UNKNOWN area type or null. A suggestion can therefore
 * be built with only the fields its area type uses, and propStatus is an untyped list.
 */
data class AutoCompleteSectionLocationInfo(
    val suggestedText: String = "",
    val areaType: LocationSuggestionAreaType = LocationSuggestionAreaType.UNKNOWN,
    val city: String? = null,
    val stateCode: String? = null,
    val country: String? = null,
    val centroid: Coordinate? = null,
    val slugId: String? = null,
    val geoId: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val propStatus: List<*>? = null,
    val county: String? = null,
    val street: String? = null,
    val citySlugId: String? = null,
    val neighborhood: String? = null,
    val schoolId: String? = null,
    val school: String? = null,
    val line: String? = null,
    val schoolDistrictId: String? = null,
    val schoolDistrict: String? = null,
    val university: String? = null,
    val universityId: String? = null,
    val park: String? = null,
    val parkId: String? = null,
    val fullAddress: String? = null,
    val mprId: String? = null
)
