/*
 * Holds findCenter, which derives a single point from a list of coordinates.
 */
@file:JvmName("SearchInputFactoryKt")

package com.obdato.functional.deeplink.search.srp

import com.obdato.functional.search_business.domain.model.Coordinate

/**
 * Returns the midpoint of the bounding box of all points, not their average: (10, 20) and (30,
 * -40) give (20, -10). An empty list returns (0.0, 0.0).
 */
fun findCenter(polygon: List<Coordinate>): Coordinate {
    if (polygon.isEmpty()) {
        return Coordinate(0.0, 0.0)
    }
    var minLat = polygon[0].lat
    var maxLat = polygon[0].lat
    var minLng = polygon[0].lon
    var maxLng = polygon[0].lon

    for (coordinate in polygon) {
        if (coordinate.lat < minLat) {
            minLat = coordinate.lat
        }
        if (coordinate.lat > maxLat) {
            maxLat = coordinate.lat
        }
        if (coordinate.lon < minLng) {
            minLng = coordinate.lon
        }
        if (coordinate.lon > maxLng) {
            maxLng = coordinate.lon
        }
    }

    val centerLatitude = minLat + (maxLat - minLat) / 2.0
    val centerLongitude = minLng + (maxLng - minLng) / 2.0

    return Coordinate(centerLatitude, centerLongitude)
}
