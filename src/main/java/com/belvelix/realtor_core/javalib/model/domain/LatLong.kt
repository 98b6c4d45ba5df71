/*
 * Serializable latitude/longitude pair, defaulting to 0.0 on both axes, with bitwise-consistent
 * equality and hashing and a compact "(lat,long)" text form.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class LatLong(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (null == other || LatLong::class.java != other::class.java) {
            return false
        }
        val ll = other as LatLong
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike == on
        // primitive doubles.
        return ll.latitude.compareTo(this.latitude) == 0 && ll.longitude.compareTo(this.longitude) == 0
    }

    override fun hashCode(): Int {
        val temp = java.lang.Double.doubleToLongBits(latitude)
        // Hashing the raw bit patterns, folded to 32 bits, keeps pairs that are equal under
        // compareTo hashing alike.
        var result = (temp xor (temp ushr 32)).toInt()
        val temp2 = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (temp2 xor (temp2 ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "($latitude,$longitude)"
    }
}
