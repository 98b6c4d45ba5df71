package com.belvelix.functional.rdc_map.util

import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Translate bounds to zoom level respective to map dimensions in pixels, capped
 * to max allowed zoom
 */
fun computeZoomLevel(bounds: LatLngBounds, mapDim: Array<Int>): Double {
    // mapDim needs at least two entries: index 0 is checked against the latitude span and index 1
    // against the longitude span, each with 256-pixel tiles.
    val tileDim = arrayOf(256, 256)
    val northeast = bounds.northeast
    val southwest = bounds.southwest
    val pi = Math.PI

    // compute bounds latitude respective to map zoom level tile size
    val westEast = (latitudeToMercatorY(northeast.latitude) - latitudeToMercatorY(southwest.latitude)) / pi

    // compute bounds longitude respective to map zoom level tile size
    val latDiff = northeast.longitude - southwest.longitude
    // A negative difference means the bounds cross the 180th meridian. For example, southwest 170
    // and northeast -170 give -340, which wraps to 20, so the span is 20/360.
    val northSouth = (if (latDiff < 0) latDiff + 360 else latDiff) / 360

    // derive zoom level respective to bounds latitude and longitude
    val zoomLevel = min(
        zoomLevelForSpan(mapDim[0], tileDim[0], westEast),
        zoomLevelForSpan(mapDim[1], tileDim[1], northSouth)
    )

    // map cannot zoom above this
    val maxZoom = min(zoomLevel, 21.0);
    // The cap also limits the infinite result that a zero span (single-point bounds) produces.
    return maxZoom
}

/**
 * Returns the Mercator y of a latitude, clamped to [-pi, pi] and then halved to [-pi/2, pi/2]. A
 * difference of two results divided by pi is therefore a fraction of the world height.
 */
private fun latitudeToMercatorY(latitude: Double): Double {
    val piRad = Math.PI
    val yVal = ln((1f + sin(latitude * piRad / 180f)) / (1 - sin(latitude * piRad / 180f))) / 2.0

    return max(min(yVal, piRad), -piRad) / 2.0f;
}

private fun zoomLevelForSpan(pixelDim: Int, tileDim: Int, span: Double): Double {
    // Floored log2 of how many tiles fit across the span. pixelDim / tileDim is Double division done
    // first: 1024 / 256 = 4, and a span of 0.25 then gives 16, so zoom 4.
    return floor(ln(pixelDim.toDouble() / tileDim / span) / ln(2.0));
}
