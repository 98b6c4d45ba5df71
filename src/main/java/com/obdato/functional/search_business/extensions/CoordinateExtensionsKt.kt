/*
 * Converts coordinates between the map library's LatLng and LatLngBounds, the core LatLong, the
 * API CoordinateData and the domain Coordinate. Bounds become either a closed five-point ring of
 * corners or a two-corner search region from SearchFilterBuilder. LatLong paths can be reduced to
 * their bounding-box center or checked for self-crossing through the private segment-intersection
 * helper.
 */
package com.obdato.functional.search_business.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.network.data.models.CoordinateData
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.search_business.domain.model.Coordinate

/**
 * Converts a LatLong to a Coordinate domain model
 */
fun LatLong.toCoordinate(): Coordinate {
    return Coordinate(lat = this.latitude, lon = this.longitude)
}

/**
 * Converts a CoordinateData object to a LatLong object
 */
fun CoordinateData.toLatLong(): LatLong {
    return LatLong(lat, lon)
}

/**
 * Converts a List<CoordinateData> to a List<LatLong>
 */
fun List<CoordinateData>.toLatLongList(): List<LatLong> {
    return this.map { it.toLatLong() }
}

/**
 * Yields five coordinates: the four corners in boundsCorners order, with the first repeated at the
 * end so the ring is closed.
 */
fun LatLngBounds.boundsToCoordinates(): List<Coordinate> =
    boundsCorners(this).let { corners -> corners + corners.first() }
        .map { it.toCoordinate() }

/**
 * Corners run north-west (north latitude, west longitude), north-east, south-east, then
 * south-west, all built from the two stored corners.
 */
fun boundsCorners(latLngBounds: LatLngBounds): List<LatLong> =
    latLngBounds.northeast.let { ne -> LatLong(ne.latitude, ne.longitude) }.let { latLngNE ->
        latLngBounds.southwest.let { sw -> LatLong(sw.latitude, sw.longitude) }.let { latLngSW ->
            listOf(
                LatLong(latLngNE.latitude, latLngSW.longitude),
                latLngNE,
                LatLong(latLngSW.latitude, latLngNE.longitude),
                latLngSW,
            )
        }
    }

/**
 * Takes the midpoint of the extreme latitudes and longitudes, not the average of the points; for
 * latitudes 10, 12 and 20 the center latitude is 15. An empty list throws because it[0] seeds
 * every fold.
 */
fun List<LatLong>.boundingBoxCenter() =
    this.let {
        val minLatitude = it.fold(it[0].latitude) { min, item -> if (min < item.latitude) min else item.latitude }
        val maxLatitude = it.fold(it[0].latitude) { max, item -> if (max > item.latitude) max else item.latitude }
        val minLongitude = it.fold(it[0].longitude) { min, item -> if (min < item.longitude) min else item.longitude }
        val maxLongitude = it.fold(it[0].longitude) { max, item -> if (max > item.longitude) max else item.longitude }
        minLatitude + (maxLatitude - minLatitude) / 2.0 to
                minLongitude + (maxLongitude - minLongitude) / 2.0
    }.let { (lat, lon) ->
        LatLong(lat, lon)
    }

// intersect two segments
private fun intersectSegments(pX: LatLong, pY: LatLong, qX: LatLong, qY: LatLong): LatLong? {
    // denom is the cross product of the two direction vectors, and s and t are the unscaled
    // crossing positions along p and q; denom is zero for parallel or collinear segments.
    var denom = (qY.longitude - qX.longitude) * (pY.latitude - pX.latitude) -
            (qY.latitude - qX.latitude) * (pY.longitude - pX.longitude)
    var s = (qY.latitude - qX.latitude) * (pX.longitude - qX.longitude) -
            (qY.longitude - qX.longitude) * (pX.latitude - qX.latitude)
    var t = (pY.latitude - pX.latitude) * (pX.longitude - qX.longitude) -
            (pY.longitude - pX.longitude) * (pX.latitude - qX.latitude)

    // Negating all three keeps s/denom and t/denom unchanged while making denom non-negative, so
    // the range checks can use 0..denom.
    if (denom < 0) {
        s = -s
        t = -t
        denom = -denom
    }

    // Endpoints are included, so segments that merely touch count as intersecting; parallel
    // segments return null.
    return if (s in 0.0..denom && t in 0.0..denom && denom != 0.0) {
        s /= denom
        LatLong(pX.latitude + (pY.latitude - pX.latitude) * s, pX.longitude + s * (pY.longitude - pX.longitude))
    } else null
}

// Checks whether any two non-adjacent segments of the path cross each other
fun List<LatLong>.selfIntersects(): Boolean {
    // size is the number of segments, so fewer than three points never enter the loops and return
    // false.
    val size = this.count() - 1
    for (i in 1 until size) {
        for (j in 0 until i - 1) {
            // In a closed ring the first and last segments share the start point and are skipped;
            // for a closed five-point square this skips i = 3, j = 0.
            if (j == 0 && i == size - 1 && this[0] == this[size]) continue
            if (intersectSegments(this[i], this[i + 1], this[j], this[j + 1]) != null) {
                return true
            }
        }
    }
    return false
}

/**
 * Converts a LatLng to a Coordinate domain model
 */
fun LatLng.latLngToCoordinate(): Coordinate {
    return Coordinate(lat = this.latitude, lon = this.longitude)
}

/**
 * Converts a Coordinate domain model to a CoordinateData for API usage
 */
fun Coordinate.toCoordinateData(): CoordinateData {
    return CoordinateData(lat = this.lat, lon = this.lon)
}

fun Coordinate.toLatLng(): LatLng {
    return LatLng(this.lat, this.lon)
}

fun List<Coordinate>.coordinatesToLatLongs(): List<LatLong> {
    return this.map { coordinate -> LatLong(coordinate.lat, coordinate.lon) }
}

/**
 * Passes north latitude, west longitude, south latitude, east longitude and zoom to
 * SearchFilterBuilder, then builds two Coordinates from its topLeft and then bottomRight.
 */
fun LatLngBounds.boundsToSearchCorners(zoomLevel: Float): List<Coordinate> {
    val builder = SearchFilterBuilder()
    val regionBuilder = builder.setVisibleRegion(
        this.northeast.latitude, this.southwest.longitude,
        this.southwest.latitude, this.northeast.longitude, zoomLevel
    )
    regionBuilder.setPropertyStatus(PropertyStatus.recently_sold).setIsRecentlySold(true)

    return regionBuilder.topLeft.let { topLeft ->
        regionBuilder.bottomRight
            .let { bottomRight ->
                listOf(
                    Coordinate(topLeft.longitude, topLeft.latitude),
                    Coordinate(bottomRight.longitude, bottomRight.latitude)
                )
            }
    }
}
