/*
 * Turns a hand-drawn list of LatLong points into search Coordinates. The ring is closed first. If
 * it crosses itself or has more than 130 points, it is replaced by a concave hull, or by the drawn
 * points' bounding box when the hull is empty. The result is then simplified against the same
 * limit, and replaced by its bounding box if simplification made it self-intersect.
 */
package com.belvelix.searchresults.extensions

import com.belvelix.functional.rdc_map.util.Polygon
import com.belvelix.functional.rdc_map.util.PolygonConcaveHull
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.extensions.selfIntersects

/**
 * Point-count limit that triggers hulling, also passed to simplify.
 */
private const val MAX_SEARCH_POLYGON_SIZE = 130
/**
 * Neighbour count given to the concave hull.
 */
private const val NEAREST_NEIGHBORS = 3

fun List<LatLong>.xToMapDrawingPolygonCoordinates(): List<Coordinate> {
    // A mutable copy lets closeRing work without touching the receiver.
    var cohullRing = this.toMutableList()

    // check drawn polygon needs rescaling or subsetting
    Polygon.closeRing(cohullRing)
    if (cohullRing.selfIntersects() || cohullRing.size > MAX_SEARCH_POLYGON_SIZE) {
        cohullRing = PolygonConcaveHull.concaveHull(cohullRing, NEAREST_NEIGHBORS).toMutableList()
        if (cohullRing.isEmpty()) cohullRing = Polygon.boundingBox(this).toMutableList()
    }

    // apply simplification
    val simplified = Polygon.simplify(
        MAX_SEARCH_POLYGON_SIZE,
        cohullRing
    ).toMutableList()

    // ensure simplified polygon does not self intersect due to simplification
    Polygon.closeRing(simplified)
    val openSimplified = ArrayList(simplified)
    // Removing an element equal to the last point gives an open ring for the intersection test,
    // while the closed list is what gets returned.
    openSimplified.remove(openSimplified.last())
    val ring = when {
        openSimplified.selfIntersects() -> Polygon.boundingBox(openSimplified).toMutableList()
        else -> simplified
    }

    val exchange = mutableListOf<Coordinate>()
    ring.forEach {
        exchange.add(
            Coordinate(
                lat = it.latitude,
                lon = it.longitude
            )
        )
    }
    return exchange
}
