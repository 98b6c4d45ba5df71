package com.obdato.functional.search_business.domain.model

/**
 * A point on the map in degrees.
 */
data class Coordinate(
    val lat: Double,
    val lon: Double,
)
