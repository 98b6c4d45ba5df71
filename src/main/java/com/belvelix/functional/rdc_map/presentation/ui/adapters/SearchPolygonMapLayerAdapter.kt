/*
 * Draws a search area as one filled polygon on a GoogleMap and removes it or shows and hides it,
 * while every marker and click call does nothing. addPolygon converts the stored points to map
 * coordinates and keeps the created polygon in polygonProperties.polygons. removePolygon and
 * updatePolygon act only through that list, so they do nothing until addPolygon has stored a
 * polygon. Stroke and fill styling come from the constructor and are shared by every polygon this
 * adapter draws.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.belvelix.functional.rdc_map.presentation.ui.draw.MarkerPool
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.functional.rdc_map.util.LatLongUtils

class SearchPolygonMapLayerAdapter<T>(
    private val polygonStrokeWidth: Float,
    private val polygonStrokeColour: Int,
    private val polygonFillColour: Int
) : IMapLayerAdapter<T> {

    override fun addMarker(
        markerProperties: MarkerProperties<*>,
        pool: MarkerPool?,
        zoom: Float?,
        isDetailed: Boolean,
        isVisible: Boolean?
    ) {
        // Do nothing
    }

    override fun addPolygon(polygonProperties: PolygonProperties<T>, map: GoogleMap?) {
        // Null points are dropped, and so are points whose conversion returns null; a null point
        // list stays null.
        val points = polygonProperties.points?.filterNotNull()
            ?.asSequence()
            ?.mapNotNull { LatLongUtils.toLatLng(it) }
            ?.toList()

        // Without a map or a point list nothing is drawn and polygons is left as it was; an empty
        // list still passes and adds a polygon with no vertices.
        if (map != null && points != null) {
            // The polygon is created visible; the layer's visibility is applied only by
            // updatePolygon.
            val options = PolygonOptions()
                .addAll(points)
                .strokeWidth(polygonStrokeWidth)
                .strokeColor(polygonStrokeColour)
                .fillColor(polygonFillColour)
                .visible(true)
            polygonProperties.polygons = listOf(map.addPolygon(options))
        }
    }

    override fun onMarkerClick(marker: Marker): MarkerProperties<*>? =
        null // Do nothing

    override fun onPolygonClick(polygon: Polygon?) {
        // Do nothing
    }

    override fun removeMarker(markerProperties: MarkerProperties<*>?, pool: MarkerPool?) {
        // Do nothing
    }

    override fun removePolygon(polygonProperties: PolygonProperties<T>) {
        polygonProperties.polygons?.let {
            for (p in it) {
                p.remove()
            }
            // Clearing the list after removal means a second call finds null and does nothing.
            polygonProperties.polygons = null
        }
    }

    override fun updateMarker(
        markerProperties: MarkerProperties<*>,
        zoom: Float?,
        isDetailed: Boolean,
        isVisible: Boolean?
    ) {
        // Do nothing
    }

    override fun updatePolygon(polygonProperties: PolygonProperties<T>?, map: GoogleMap?) {
        polygonProperties?.polygons?.forEach {
            // A polygon with no map layer is hidden rather than shown.
            it.isVisible = polygonProperties.mapLayer?.isVisible ?: false
        }
    }
}
