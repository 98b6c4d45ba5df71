package com.belvelix.map.util

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.belvelix.realtor_core.javalib.model.domain.LatLong

/**
 * Point conversions for the search managers and the results map: the saved-search points text
 * "(lat,lng),(lat,lng),...", map LatLng lists and LatLong lists.
 */
object LatLongUtils {

    /** Half the side of the square that getViewportPolygon puts around a point. */
    private const val VIEWPORT_HALF_SIDE_METERS = 5000.0

    private const val VIEWPORT_POINT_COUNT = 5

    private val POINT = Regex("""\(\s*([-+0-9.eE]+)\s*,\s*([-+0-9.eE]+)\s*\)""")

    /**
     * Reads saved points such as "(1.5,-2),(3,4)". Blank text, or text not wrapped in
     * parentheses, gives an empty array; a pair that is not two numbers is skipped.
     */
    @JvmStatic
    fun fromSavedResource(points: String?): Array<LatLong> {
        val text = points?.trim()
        if (text.isNullOrEmpty() || !text.startsWith("(") || !text.endsWith(")")) {
            return emptyArray()
        }
        return POINT.findAll(text).mapNotNull { match ->
            val latitude = match.groupValues[1].toDoubleOrNull()
            val longitude = match.groupValues[2].toDoubleOrNull()
            if (latitude == null || longitude == null) null else LatLong(latitude, longitude)
        }.toList().toTypedArray()
    }

    /** A new mutable list of the points; null gives an empty list. */
    @JvmStatic
    fun getLatLongListFromArray(latLongs: Array<LatLong>?): MutableList<LatLong> =
        latLongs?.toMutableList() ?: ArrayList()

    /** The saved points as a list, or null when the text holds none. */
    @JvmStatic
    fun getLatLongFromString(points: String?): MutableList<LatLong>? =
        fromSavedResource(points).takeIf { it.isNotEmpty() }?.toMutableList()

    /**
     * The saved points when they are a closed four-corner ring (five points, as a viewport is
     * saved), else null.
     */
    @JvmStatic
    fun getLatLongFromStringFivePoints(points: String?): MutableList<LatLong>? =
        fromSavedResource(points).takeIf { it.size == VIEWPORT_POINT_COUNT }?.toMutableList()

    /**
     * A square 10 km on a side centred on the point, as a closed ring from the top-left corner
     * clockwise.
     */
    @JvmStatic
    fun getViewportPolygon(center: LatLong): List<LatLong> {
        val centerLatLng = LatLng(center.latitude, center.longitude)
        val north = SphericalUtil.computeOffset(centerLatLng, VIEWPORT_HALF_SIDE_METERS, 0.0)
        val south = SphericalUtil.computeOffset(centerLatLng, VIEWPORT_HALF_SIDE_METERS, 180.0)
        val topLeft = SphericalUtil.computeOffset(north, VIEWPORT_HALF_SIDE_METERS, 270.0)
        val topRight = SphericalUtil.computeOffset(north, VIEWPORT_HALF_SIDE_METERS, 90.0)
        val bottomRight = SphericalUtil.computeOffset(south, VIEWPORT_HALF_SIDE_METERS, 90.0)
        val bottomLeft = SphericalUtil.computeOffset(south, VIEWPORT_HALF_SIDE_METERS, 270.0)
        return fromLatLng(listOf(topLeft, topRight, bottomRight, bottomLeft, topLeft))
    }

    /** The centre of the points' bounding box; null or empty input gives null. */
    @JvmStatic
    fun getCenter(polygon: List<LatLong>?): LatLong? {
        if (polygon.isNullOrEmpty()) {
            return null
        }
        val minLatitude = polygon.minOf { it.latitude }
        val maxLatitude = polygon.maxOf { it.latitude }
        val minLongitude = polygon.minOf { it.longitude }
        val maxLongitude = polygon.maxOf { it.longitude }
        return LatLong((minLatitude + maxLatitude) / 2.0, (minLongitude + maxLongitude) / 2.0)
    }

    @JvmStatic
    fun fromLatLng(latLngs: List<LatLng>?): MutableList<LatLong> =
        latLngs?.mapTo(ArrayList()) { LatLong(it.latitude, it.longitude) } ?: ArrayList()
}
