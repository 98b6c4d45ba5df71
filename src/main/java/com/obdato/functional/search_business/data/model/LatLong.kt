/*
 * The criteria mapper writes this latitude/longitude pair longitude-first into GeoJSON.
 */
package com.obdato.functional.search_business.data.model

data class LatLong(
    val latitude: Double,
    val longitude: Double,
)
