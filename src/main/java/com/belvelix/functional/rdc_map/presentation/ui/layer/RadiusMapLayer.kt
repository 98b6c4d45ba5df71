/*
 * Represents a search radius as a circular polygon: the single stored point is the circle's center
 * and the radius comes from the data, so the points list here is not an outline. Marker binding
 * always fails, so radius data never gets a marker.
 */
package com.belvelix.functional.rdc_map.presentation.ui.layer

import com.belvelix.functional.rdc_map.presentation.ui.adapters.SearchRadiusMapLayerAdapter.RadiusData
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.realtor_core.javalib.model.domain.LatLong

class RadiusMapLayer(
    key: Any, minZoom: Float, maxZoom: Float,
    detailZoom: Float
) : MapLayer<RadiusData>(key, minZoom, maxZoom, detailZoom) {
    public override fun bindMarker(
        markerProperties: MarkerProperties<Any>, data: RadiusData
    ): Boolean {
        return false
    }

    public override fun bindPolygon(
        polygonProperties: PolygonProperties<Any>,
        data: RadiusData,
    ): Boolean {
        // The one-point inner list keeps the nested list-of-rings shape that polygon points use.
        val points: ArrayList<ArrayList<LatLong>> = ArrayList()
        val subPolygon = ArrayList<LatLong>()
        subPolygon.add(data.centerPoint)
        points.add(subPolygon)
        polygonProperties.data = data
        polygonProperties.points = points
        polygonProperties.radiusMeters = data.radiusMeters
        polygonProperties.mapLayer = this as MapLayer<Any>

        return true
    }
}
