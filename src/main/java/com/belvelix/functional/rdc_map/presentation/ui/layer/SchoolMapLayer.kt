/*
 * Gives each school a marker at its lat/lon and, only when the school has polygons, a boundary
 * polygon that starts hidden.
 */
package com.belvelix.functional.rdc_map.presentation.ui.layer

import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.responses.School

class SchoolMapLayer(
    key: Any, minZoom: Float, maxZoom: Float,
    detailZoom: Float
) : MapLayer<School>(key, minZoom, maxZoom, detailZoom) {
    override fun bindMarker(markerProperties: MarkerProperties<Any>, data: School): Boolean {
        markerProperties.data = data
        markerProperties.location = LatLong(data.lat.toDouble(), data.lon.toDouble())
        markerProperties.mapLayer = this as MapLayer<Any>

        return true
    }

    override fun bindPolygon(polygonProperties: PolygonProperties<Any>, data: School): Boolean {
        if (!data.hasPolygons()) {
            return false
        }

        // The polygon starts hidden so the boundary shows only for the selected school;
        // selectPolygon turns it on and clearSelectedPolygon turns it off again.
        polygonProperties.isVisible = false
        polygonProperties.data = data
        polygonProperties.points = data.polygons
        polygonProperties.mapLayer = this as MapLayer<Any>

        return true
    }
}
