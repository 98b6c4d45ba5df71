package com.obdato.functional.search_business.data.model

import androidx.room.Embedded

/**
 * Only type is required and every other field defaults to null. A location is filled from
 * whichever fields its kind supplies, and coordinates holds the points of a drawn boundary.
 */
data class SearchLocationData(
    val type: SearchLocationTypeData,
    val streetAddress: String? = null,
    val state: String? = null,
    val stateCode: String? = null,
    val city: String? = null,
    val county: String? = null,
    val neighborhood: String? = null,
    val zipCode: String? = null,
    val schoolId: String? = null,
    val schoolName: String? = null,
    val schoolDistrictId: String? = null,
    val schoolDistrictName: String? = null,
    val locationSlug: String? = null,
    val citySlugId: String? = null,
    val coordinates: List<LatLong>? = null,
    val boundaryType: BoundaryTypeData? = null,
    val areaType: String? = null,
    @Embedded(prefix = "commute_")
    val commuteData: CommuteSearchData? = null
)
