/*
 * Converts between degrees and integer micro-degrees (E6) and builds distance, span and rectangle
 * helpers on them. Most helpers round coordinates through toE6 first, so they work at
 * one-millionth-degree resolution and treat a null coordinate as 0. approxDistance combines the
 * two latitude-dependent miles-per-degree series, while distanceMeters uses Android's Location.
 */
package com.belvelix.functional.rdc_map.util

import android.graphics.Rect
import android.location.Location
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.schools.LocationAddress
import com.belvelix.realtor_core.utils.Strings
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

object MapUtil {

    /**
     * The cosine series gives meters per degree of latitude at the given latitude, so the result
     * is miles per degree.
     */
    private fun milesPerLatitudeDegree(atLatitudeE6: Int): Double {
        val radians = Math.toRadians(e6ToDegrees(atLatitudeE6))
        // The conversion factor from meters to feet; dividing by 5280 then gives miles.
        val oneMeterAsFeet = 3.280833333
        // The equation is based on an empirical formula.
        return (111132.92 + -559.82 * cos(2 * radians) + 1.175 * cos(4 * radians) + -0.0023 * cos(
            6 * radians
        )) * oneMeterAsFeet / 5280
    }

    @JvmStatic
    fun e6ToDegrees(i: Int): Double {
        return i / 1E6
    }

    @JvmStatic
    fun  milesPerLongitudeDegree(atLatitudeE6: Int): Double{
        val radians = Math.toRadians(e6ToDegrees(atLatitudeE6))
        // The conversion factor from meters to feet; dividing by 5280 then gives miles.
        val oneMeterAsFeet = 3.280833333
        // The equation is based on an empirical formula.
        return (111412.84 * cos(radians) + -93.5 * cos(3 * radians) + 0.118 * cos(5 * radians)) * oneMeterAsFeet / 5280
    }

    /**
     * Null becomes 0, and toInt truncates toward zero, so 37.7749123 gives 37774912.
     */
    @JvmStatic
    fun toE6(d : Double?) = ((d ?: 0.0) * 1E6).toInt()

    /**
     * Returns miles by treating the area between the points as flat: both axis differences are
     * scaled by miles-per-degree factors taken at the mean latitude and then combined with
     * Pythagoras.
     */
    @JvmStatic
    fun approxDistance(latLong1: LatLong, latLong2: LatLong): Double {
        // Integer division truncates the midpoint of the summed E6 latitudes toward zero.
        val latMid = ((toE6(latLong1.latitude) + toE6(latLong2.latitude)) / 2)
        val milesPerDegreeE6 = milesPerLatitudeDegree(latMid)
        val milesPerLongDegreeE6 = milesPerLongitudeDegree(latMid)

        val dLatDegree       = e6ToDegrees(toE6(latLong1.latitude) - toE6(latLong2.latitude))
        val dLatDegreeInitial= e6ToDegrees(toE6(latLong2.latitude)-toE6(latLong1.latitude))
        val dLonDegree       = e6ToDegrees(toE6(latLong1.longitude) - toE6(latLong2.longitude))

        val dLatMiles = abs(dLatDegree * milesPerDegreeE6)
        val dLongMiles = abs(dLonDegree * milesPerLongDegreeE6)
        return sqrt(dLatMiles.pow(2.0) + dLongMiles.pow(2.0))
    }

    /**
     * Uses Android's Location.distanceTo and returns meters, unlike approxDistance, which returns
     * miles.
     */
    @JvmStatic
    fun distanceMeters(a: LatLong, b: LatLong): Float {
        val locA = Location("point A")
        locA.latitude = a.latitude
        locA.longitude = a.longitude

        val locB = Location("point B")
        locB.latitude = b.latitude
        locB.longitude = b.longitude

        return locA.distanceTo(locB)
    }

    /**
     * A null bounds or corner counts as 0, so null bounds yields 0.
     */
    @JvmStatic
    fun latSpanE6(bounds: LatLngBounds?): Int {
        return toE6(bounds?.northeast?.latitude) - toE6(bounds?.southwest?.latitude)
    }

    @JvmStatic
    fun lngSpanE6(bounds: LatLngBounds?): Int {
        return toE6(bounds?.northeast?.longitude) - toE6(bounds?.southwest?.longitude)
    }

    /**
     * Returns false when the address or its latLong is null, and otherwise
     * LatLongUtils.isWithinRect decides.
     */
    @JvmStatic
    fun isWithin(locAddr: LocationAddress?, boundingRect: Rect?): Boolean {
        return locAddr?.latLong?.let {
            LatLongUtils.isWithinRect(it, boundingRect)
        } == true
    }

    /**
     * The Rect uses longitude E6 as x and latitude E6 as y. For example, latitude 40.0 with
     * latSpanE6 1001 halves to 500, which gives top 39999500 and bottom 40000500, so the odd unit
     * is dropped.
     */
    @JvmStatic
    fun rectAround(center: LatLong, latSpanE6: Int, lngSpanE6: Int): Rect {
        val halfLatSpanE6 = latSpanE6 / 2
        val halfLngSpanE6 = lngSpanE6 / 2
        val minLatE6 = toE6(center.latitude) - halfLatSpanE6
        val maxLatE6 = toE6(center.latitude) + halfLatSpanE6
        val minLngE6 = toE6(center.longitude) - halfLngSpanE6
        val maxLngE6 = toE6(center.longitude) + halfLngSpanE6
        return Rect(minLngE6, minLatE6, maxLngE6, maxLatE6)
    }

    /**
     * Expects "lat,lng,zoom". When Strings.isNonEmpty rejects the input, it uses 40.0, -100.0 and
     * zoom 3, and fewer than three parts or a non-numeric part throws.
     */
    fun parseCameraPosition(latLngZoomStr: String): CameraPosition {
        var lat = 40.0
        var lng = -100.0
        var zoom = 3.0f
        if (Strings.isNonEmpty(latLngZoomStr)) {
            val parts = latLngZoomStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            lat = parts[0].toDouble()
            lng = parts[1].toDouble()
            zoom = parts[2].toFloat()
        }

        return CameraPosition.builder().target(LatLng(lat, lng)).zoom(zoom).build()
    }

    @JvmField
    val toleranceE6: Int

    init {
        // toE6 truncates 14482.937… to 14482.
        toleranceE6 = toE6(0.014482937409356383)
    }
}
