/*
 * Converts between the app's LatLong, Google Maps LatLng and Android Location, and parses the text
 * format "(a,b),(c,d)" into point lists. It also builds rectangular polygons around a center or a
 * reference box. Parsing runs through parseLatLongPoints, then toLatLongList, and
 * parseClosedPolygon closes a four-point result into a ring. The rectangles built here have five
 * points, with the first corner repeated at the end to close the ring.
 */
package com.belvelix.functional.rdc_map.util

import android.graphics.Rect
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.utils.Strings
import kotlin.math.abs

object LatLongUtils {
    @JvmField
    val usCenter = LatLong(39.8282, -98.5795)


    /**
     * Treats polygon[0] as the top-left corner and polygon[2] as the bottom-right, keeps the box's
     * size and shifts it north or south by topHalfOffset times its height. Example: top 10 and
     * bottom 0 with the default -0.3 give latOffset -3, so the new box runs from 7 down to -3.
     * Input with fewer than four points comes back unchanged.
     */
    fun offsetRectangle(polygon: List<LatLong>, topHalfOffset: Float = -0.3f): List<LatLong> {
        if (polygon.size < 4) return polygon
        val topLeft = polygon[0]
        val bottomRight = polygon[2]
        val centerLatitude = (topLeft.latitude + bottomRight.latitude) / 2.0
        val centerLongitude = (topLeft.longitude + bottomRight.longitude) / 2.0
        val latRangeHalf = (topLeft.latitude - bottomRight.latitude) / 2.0
        val longRangeHalf = (bottomRight.longitude - topLeft.longitude) / 2.0
        val latOffset = topHalfOffset * (topLeft.latitude - bottomRight.latitude)

        val topLat = centerLatitude + latOffset + latRangeHalf
        val bottomLat = centerLatitude + latOffset - latRangeHalf
        val leftLong = centerLongitude - longRangeHalf
        val rightLong = centerLongitude + longRangeHalf
        val topLeftPoint = LatLong(topLat, leftLong)
        return listOf(
            topLeftPoint,
            LatLong(topLat, rightLong),
            LatLong(bottomLat, rightLong),
            LatLong(bottomLat, leftLong),
            topLeftPoint
        )
    }

    // convert proprietary string format "(a,b),(c,d),..." to LatLong array
    @JvmStatic
    fun parseLatLongPoints(latLonPoints: String?): Array<LatLong?> {
        // Input that is empty or not wrapped in parentheses gives an empty array instead of an
        // error.
        if (Strings.isNullOrEmpty(latLonPoints) ||
            !(latLonPoints?.startsWith("(") ?: true) ||
            !(latLonPoints?.endsWith(")") ?: true)
        ) {
            return arrayOf<LatLong?>()
        }
        // Turns parentheses into brackets and adds an outer pair when it is missing, so Gson can
        // read the text as a nested string array. For example, "(1,2),(3,4)" becomes "[1,2],[3,4]"
        // and then "[[1,2],[3,4]]".
        val latLonPointsConverted = latLonPoints?.replace("(", "[")?.replace(")", "]")
            ?.let {
                if (!it.startsWith("[["))
                    "[$it" else it
            }
            ?.let { if (!it.endsWith("]]")) "$it]" else it }

        // Converts latLonPoints to a 2D array of number strings such that
        // [[32.23, -110.23], [33.23, -111.23]]
        val points = Gson()
            .fromJson<Array<Array<String>>>(latLonPointsConverted,
                object : TypeToken<Array<Array<String>>>() {}.type)
        val latLonArray = ArrayList<LatLong?>()
        // Entries without exactly two values are dropped without a log. Entries whose values are
        // not numbers are logged and dropped, so the result can be shorter than the input.
        for (latLon in points!!) {
            if (latLon.size == 2) {
                try {
                    latLonArray.add(LatLong(latLon[0].toDouble(), latLon[1].toDouble()))
                } catch (e: NumberFormatException) {
                    RealtorLog.e( "LatLng", "bad lat/long point ${latLon.contentToString()} " +
                                "in $latLonPointsConverted")
                }
            }
        }
        return latLonArray.toTypedArray()
    }

    @JvmStatic
    fun parseLatLong(latLong: String?) =
        Gson().fromJson(latLong, LatLong::class.java)


    @JvmStatic
    fun getSquareAroundPoint(centerPoint: LatLong): List<LatLong> {
        val centerLatLon = toLatLng(centerPoint)
        // The corners lie 5000 m north-west and south-east of the center, so each side is about 10
        // km. Each corner comes from a north/south offset followed by an east/west offset on the
        // sphere, and the first corner is repeated to close the ring.
        val sizeInMeters = 5000.toDouble()
        val topLeft = offsetLongitude(offsetLatitude(centerLatLon, sizeInMeters), -sizeInMeters)
        val bottomRight = offsetLongitude(offsetLatitude(centerLatLon, -sizeInMeters), sizeInMeters)
        val latLongs = ArrayList<LatLong>()
        latLongs.add(LatLong(topLeft.latitude, topLeft.longitude))
        latLongs.add(LatLong(topLeft.latitude, bottomRight.longitude))
        latLongs.add(LatLong(bottomRight.latitude, bottomRight.longitude))
        latLongs.add(LatLong(bottomRight.latitude, topLeft.longitude))
        latLongs.add(LatLong(topLeft.latitude, topLeft.longitude))
        return latLongs
    }

    @JvmStatic
    fun toLatLng(latLong: LatLong) =
        LatLng(latLong.latitude, latLong.longitude)

    /**
     * Positive meters move east (bearing 90), and negative meters move west (270) by the absolute
     * distance. offsetLatitude below does the same with north (0) and south (180).
     */
    fun offsetLongitude(startPoint: LatLng, meters: Double): LatLng =
        SphericalUtil.computeOffset(startPoint, abs(meters), if (meters > 0) 90.0 else 270.0)

    fun offsetLatitude(startPoint: LatLng, meters: Double): LatLng =
        SphericalUtil.computeOffset(startPoint, abs(meters), if (meters > 0) 0.0 else 180.0)

    /**
     * Unlike offsetRectangle, this takes only the size of referenceBounds, centres that size on
     * centerLocation and then shifts it by topHalfOffset times the height. With the default -0.3,
     * the top edge is 0.2 of the height above the center and the bottom edge is 0.8 below it.
     */
    fun createBoundsPolygon(centerLocation: LatLong, referenceBounds: LatLngBounds, topHalfOffset: Float = -0.3f): List<LatLong> {
        val latRange = referenceBounds.northeast.latitude - referenceBounds.southwest.latitude
        val longRange = referenceBounds.northeast.longitude - referenceBounds.southwest.longitude

        val latOffset = topHalfOffset * latRange

        val topLat = centerLocation.latitude + latOffset + latRange / 2.0
        val bottomLat = centerLocation.latitude + latOffset - latRange / 2.0
        val leftLong = centerLocation.longitude - longRange / 2.0
        val rightLong = centerLocation.longitude + longRange / 2.0
        return listOf(
            LatLong(topLat, leftLong),
            LatLong(topLat, rightLong),
            LatLong(bottomLat, rightLong),
            LatLong(bottomLat, leftLong),
            LatLong(topLat, leftLong)
        )
    }

    /** The smallest latitude/longitude box that holds every point (Polygon.boundingBox). */
    fun boundsAround(points: List<LatLong>): List<LatLong> = Polygon.boundingBox(points)

    fun toLatLongPoint(latLng: LatLng): LatLong =
        LatLong(latLng.latitude, latLng.longitude)

    fun convertToLatLongs(latLngList: List<LatLng>?): List<LatLong> {
        val listLatLongPoint = ArrayList<LatLong>()
        if (latLngList != null && latLngList.isNotEmpty()) {
            for (latLng in latLngList) {
                listLatLongPoint.add(LatLong(latLng.latitude, latLng.longitude))
            }
        }
        return listLatLongPoint
    }

    /**
     * Takes the plain mean of the latitudes and of the longitudes, and null or empty input gives
     * null. A closed ring that repeats its first point counts that point twice.
     */
    fun getCentroid(latLongs: List<LatLong>?): LatLong? {
        if (latLongs == null || latLongs.isEmpty()) {
            return null
        }
        val n = latLongs.size
        var lat = 0.0
        var lng = 0.0
        for (latLong in latLongs) {
            lat += latLong.latitude
            lng += latLong.longitude
        }
        return LatLong(lat / n, lng / n)
    }

    /**
     * Returns the distance in meters from Location.distanceTo. The provider names are only labels.
     */
    fun distanceBetween(a: LatLong, b: LatLong): Float {
        val locationA = Location("point A")
        locationA.latitude = a.latitude
        locationA.longitude = a.longitude

        val locationB = Location("point B")
        locationB.latitude = b.latitude
        locationB.longitude = b.longitude

        return locationA.distanceTo(locationB)
    }

    fun parseToLatLongList(latLongs: String?): MutableList<LatLong>? {
        val latLongLists = parseLatLongPoints(latLongs)
        return toLatLongList(latLongLists)
    }

    fun parseClosedPolygon(latLongs: String?): MutableList<LatLong>? {
        val latLongLists: MutableList<LatLong>? = toLatLongList(parseLatLongPoints(latLongs))
        // Only exactly four parsed points become a closed polygon. Any other count, including a
        // five-point ring that is already closed, gives null.
        if (latLongLists != null && latLongLists.size == 4) {
            latLongLists.add(latLongLists[0]); // Close the polygon by returning to the first point
            return latLongLists
        }
        return null
    }

    fun toLatLongList(latLongs: Array<LatLong?>): MutableList<LatLong>? {
        // An empty array gives null, not an empty list. Null entries are skipped, and each point
        // is copied into a new LatLong.
        if (latLongs.isEmpty()) {
            return null
        }

        val latLongList = ArrayList<LatLong>()
        for (latLong in latLongs) {
            if (latLong != null) {
                latLongList.add(LatLong(latLong.latitude, latLong.longitude))
            }
        }
        return latLongList
    }

    fun toJson2(latLong: LatLong?): String {
        return Gson().toJson(latLong, LatLong::class.java)
    }


    fun fromLocation(location: Location): LatLong {
        return LatLong(location.latitude, location.longitude)
    }

    fun isWithinRect(ll: LatLong, boundingRect: Rect?): Boolean {
        // Longitude goes in as x and latitude as y, both through MapUtil.toE6, so boundingRect
        // must be in those same units. A null rect gives false.
        return boundingRect?.contains(MapUtil.toE6(ll.longitude), MapUtil.toE6(ll.latitude)) ?: false
    }

}
