/*
 * Draws each list of coordinates as one polygon and never produces a marker. The list is wrapped
 * as the single ring of the polygon's points, and the list itself is stored as data so the base
 * layer can find the polygon by it.
 */
package com.belvelix.functional.rdc_map.presentation.ui.layer

import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.realtor_core.javalib.model.domain.LatLong

class PolygonMapLayer(
    key: Any, minZoom: Float, maxZoom: Float,
    detailZoom: Float
) : MapLayer<List<LatLong>>(key, minZoom, maxZoom, detailZoom) {
    override fun bindMarker(
        markerProperties: MarkerProperties<Any>, data: List<LatLong>
    ): Boolean {
        return false
    }

    override fun bindPolygon(
        polygonProperties: PolygonProperties<Any>,
        data: List<LatLong>,
    ): Boolean {
        val points = java.util.ArrayList<List<LatLong>>()
        points.add(data)

        polygonProperties.data = data
        polygonProperties.points = points.toList()
        polygonProperties.mapLayer = this as MapLayer<Any>

        return true
    }
}
