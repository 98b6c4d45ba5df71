package com.belvelix.androidlib

import com.belvelix.realtor_core.javalib.model.domain.LatLong
import java.net.URLDecoder

/**
 * Tells whether a point, or the point a search URL names, lies in the USA. The areas are
 * longitude/latitude boxes: the contiguous states, then Alaska, Hawaii and the territories.
 */
object UsaChecker {

    private val CONTIGUOUS_USA = doubleArrayOf(-125.0, 25.0, -66.0, 49.0)

    private val USA = arrayOf(
        CONTIGUOUS_USA,
        // alaska
        doubleArrayOf(-168.0, 59.5, -140.0, 72.0),
        // alaska panhandle
        doubleArrayOf(-140.0, 54.5, -129.0, 59.45),
        // hawaii
        doubleArrayOf(-160.0, 18.5, -154.0, 22.0),
        // guam
        doubleArrayOf(144.0, 13.1, 145.0, 13.7),
        // american samoa
        doubleArrayOf(-170.859, -14.4, -170.531, -14.2),
        // puerto rico
        doubleArrayOf(-67.4, 17.875, -65.2534, 18.6328),
        // saint croix
        doubleArrayOf(-64.92, 17.64, -64.52, 17.8322),
    )

    /** A null point is not known to be in the USA. */
    @JvmStatic
    fun isInUSA(latLong: LatLong?): Boolean =
        latLong != null && USA.any { contains(it, latLong.latitude, latLong.longitude) }

    /**
     * Reads the lat and lon (or long, lng, latitude, longitude) query parameters of the URL, or a
     * static map's center=lat,lon. A URL that names no point, such as a city search, is not known
     * to be outside and counts as inside.
     */
    @JvmStatic
    fun isInContintentalUSA(url: String): Boolean {
        val parameters = url.substringAfter('?', "").split('&').associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8").lowercase() to
                    URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val center = parameters["center"]?.split(',')
        val latitude = (parameters["lat"] ?: parameters["latitude"] ?: center?.first())?.toDoubleOrNull()
        val longitude = (parameters["lon"] ?: parameters["long"] ?: parameters["lng"]
                ?: parameters["longitude"] ?: center?.getOrNull(1))?.toDoubleOrNull()
        if (latitude == null || longitude == null) {
            return true
        }
        return contains(CONTIGUOUS_USA, latitude, longitude)
    }

    private fun contains(area: DoubleArray, latitude: Double, longitude: Double): Boolean =
        longitude >= area[0] && latitude >= area[1] && longitude <= area[2] && latitude <= area[3]
}
