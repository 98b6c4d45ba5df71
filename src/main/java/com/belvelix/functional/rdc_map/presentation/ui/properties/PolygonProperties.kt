/*
 * Holds the mutable state for a map shape: a list of point lists or a radius, the drawn Google
 * Maps polygons or circle, the owning layer and attached data. Equality and hashing use only
 * points, radiusMeters, data and mapLayer, so the drawn objects and visibility do not affect
 * matching. reset nulls every field but sets isVisible to true, while clearPolygons drops only the
 * polygon list.
 */
package com.belvelix.functional.rdc_map.presentation.ui.properties

import com.google.android.gms.maps.model.Circle
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayer
import com.belvelix.realtor_core.javalib.model.domain.LatLong

class PolygonProperties<T> {

    var isVisible: Boolean = false
    var points: List<List<LatLong>>? = null
    var radiusMeters: Float? = null
    var data: T? = null
    var mapLayer: MapLayer<*>? = null
    var polygons: List<com.google.android.gms.maps.model.Polygon>? = null
    var circle: Circle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolygonProperties<*>) return false

        if (points != other.points) return false
        if (radiusMeters != other.radiusMeters) return false
        if (data != other.data) return false
        if (mapLayer != other.mapLayer) return false

        return true
    }

    /**
     * Uses the same four fields as equals, with null counted as 0, so equal holders give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = points?.hashCode() ?: 0
        result = 31 * result + (radiusMeters?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (mapLayer?.hashCode() ?: 0)
        return result
    }

    fun reset() {
        isVisible = true
        points = null
        data = null
        radiusMeters = null
        mapLayer = null
        polygons = null
        circle = null
    }

    /**
     * Leaves circle, points and all other fields unchanged.
     */
    fun clearPolygons() {
        polygons = null
    }

    override fun toString(): String {
        return "PolygonProperties{" +
            "isVisible=" + isVisible +
            ", points=" + points +
            ", radiusMeters=" + radiusMeters +
            ", data=" + data +
            ", mapLayer=" + mapLayer +
            ", polygons=" + polygons +
            ", circle=" + circle +
            '}'
    }
}
