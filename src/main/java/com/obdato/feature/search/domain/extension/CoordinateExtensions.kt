package com.obdato.feature.search.domain.extension

import com.google.android.gms.maps.model.LatLng
import com.obdato.functional.search_business.domain.model.Coordinate

/**
 * Extension functions for converting between Google Maps LatLng objects and domain Coordinate objects
 */

fun LatLng.toCoordinate(): Coordinate = Coordinate(
    lat = latitude,
    lon = longitude
)

/**
 * LatLng clamps latitude to -90..90 and wraps longitude, so out-of-range coordinates do not
 * round-trip unchanged.
 */
fun Coordinate.toLatLng(): LatLng = LatLng(
    this.lat,
    this.lon
)
