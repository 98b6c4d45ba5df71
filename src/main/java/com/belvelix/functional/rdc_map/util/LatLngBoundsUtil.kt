/*
 * Builds Google Maps LatLngBounds from nested LatLong lists, and tests whether two bounds overlap
 * and whether a point lies inside a bounds. Null inputs give null or false instead of throwing.
 */
package com.belvelix.functional.rdc_map.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.realtor_core.javalib.model.domain.LatLong

object LatLngBoundsUtil {

    fun fromLatLongList(latLongList: List<List<LatLong>?>?): LatLngBounds? {
        if (latLongList == null) return null
        val builder = LatLngBounds.Builder()
        var count = 0
        latLongList.forEach { latLongs ->
            latLongs?.forEach {
                builder.include(LatLng(it.latitude, it.longitude))
                count++
            }
        }
        // Fewer than two points gives null, so a single point never becomes a zero-size bounds.
        // Null inner lists are skipped and not counted.
        return if (count > 1) builder.build()
        else null
    }

    fun intersects(bounds1: LatLngBounds?, bounds2: LatLngBounds?): Boolean {
        return if (bounds1 != null && bounds2 != null) {
            // The boxes overlap when each one's east edge is at or past the other's west edge, and
            // the same holds north to south. Edges that only touch count as overlapping.
            bounds1.northeast.longitude >= bounds2.southwest.longitude &&
                    bounds1.southwest.longitude <= bounds2.northeast.longitude &&
                    bounds1.southwest.latitude <= bounds2.northeast.latitude &&
                    bounds1.northeast.latitude >= bounds2.southwest.latitude
        } else false
    }

    fun contains(point: LatLong?, latLngBounds: LatLngBounds?): Boolean {
        return point != null && latLngBounds != null && point.longitude >= latLngBounds.southwest.longitude &&
                point.longitude <= latLngBounds.northeast.longitude &&
                point.latitude <= latLngBounds.northeast.latitude &&
                point.latitude >= latLngBounds.southwest.latitude
    }


}
