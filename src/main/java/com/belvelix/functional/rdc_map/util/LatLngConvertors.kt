/*
 * Converts a Google Maps LatLng into the app's LatLong, and Java can call it statically.
 */
package com.belvelix.functional.rdc_map.util

import com.google.android.gms.maps.model.LatLng
import com.belvelix.realtor_core.javalib.model.domain.LatLong

object LatLngConvertors {
    @JvmStatic
    fun toLatLong(latLng: LatLng) = LatLong(latLng.latitude, latLng.longitude)
}
