/*
 * Draws a search radius on a GoogleMap as a filled circle with no outline, and ignores marker and
 * click calls. addPolygon reads the centre and radius from the RadiusData on the polygon
 * properties and stores the created circle in polygonProperties.circle. removePolygon and
 * updatePolygon then act on that circle. The fill colour is fixed for each adapter instance.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.belvelix.functional.rdc_map.presentation.ui.draw.MarkerPool
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.realtor_core.javalib.model.domain.LatLong

class SearchRadiusMapLayerAdapter(
    private val polygonFillColour: Int
) : IMapLayerAdapter<SearchRadiusMapLayerAdapter.RadiusData> {

    /**
     * Centre of the search circle plus its radius in metres, the unit CircleOptions.radius
     * expects.
     */
    class RadiusData(
        val centerPoint: LatLong,
        val radiusMeters: Float
    )

    override fun addMarker(
        markerProperties: MarkerProperties<RadiusData>,
        pool: MarkerPool?,
        zoom: Float?,
        isDetailed: Boolean,
        isVisible: Boolean?
    ) {
        // Do nothing
    }

    override fun addPolygon(polygonProperties: PolygonProperties<RadiusData>, map: GoogleMap?) {
        val center = polygonProperties.data?.centerPoint
        val radius = polygonProperties.data?.radiusMeters
        val options = CircleOptions()

        // A missing centre or radius is simply not set, so the circle keeps the CircleOptions
        // default for that value.
        if (center != null) {
            options.center(LatLongUtils.toLatLng(center))
        }

        if (radius != null) {
            // The Float radius is widened to the Double the map API takes, e.g. 500f becomes 500.0
            // metres.
            options.radius(radius.toDouble())
        }

        options.fillColor(polygonFillColour)
        // A zero stroke width draws the circle with fill only.
        options.strokeWidth(0f)
        options.visible(polygonProperties.isVisible)

        // With a null map the stored circle becomes null, replacing any earlier reference.
        polygonProperties.circle = map?.addCircle(options)
    }

    override fun onMarkerClick(marker: Marker): MarkerProperties<RadiusData>? =
        null // Do nothing

    override fun onPolygonClick(polygon: Polygon?) {
        // Do nothing
    }

    override fun removeMarker(markerProperties: MarkerProperties<RadiusData>?, pool: MarkerPool?) {
        // Do nothing
    }

    override fun removePolygon(polygonProperties: PolygonProperties<RadiusData>) {
        polygonProperties.circle?.remove()
    }

    override fun updateMarker(
        markerProperties: MarkerProperties<RadiusData>,
        zoom: Float?,
        isDetailed: Boolean,
        isVisible: Boolean?
    ) {
        // Do nothing
    }

    override fun updatePolygon(
        polygonProperties: PolygonProperties<RadiusData>?,
        map: GoogleMap?
    ) {
        // Either missing piece ends the update early, so a circle without a map layer keeps its
        // current visibility, whereas the polygon adapter hides a polygon in that case.
        val circle = polygonProperties?.circle ?: return
        val layer = polygonProperties.mapLayer ?: return
        circle.isVisible = layer.isVisible
    }
}
