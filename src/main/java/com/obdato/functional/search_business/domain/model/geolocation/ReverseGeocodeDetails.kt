package com.obdato.functional.search_business.domain.model.geolocation

/**
 * What a reverse lookup found: the formatted label, the city and the state, as GeoLocationUtils
 * builds them (empty strings when the lookup gave none).
 */
data class ReverseGeocodeDetails(
    val displayName: String,
    val city: String,
    val state: String,
)
