package com.obdato.functional.search_business.domain.model.geolocation

/**
 * What reverse geocoding found for a coordinate: the address text to show, its city and its
 * state code. On failure displayName holds the message and the other two are empty.
 */
data class ReverseGeocodeDetails(
    val displayName: String,
    val city: String,
    val state: String,
)
