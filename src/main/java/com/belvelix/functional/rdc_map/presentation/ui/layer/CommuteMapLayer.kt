/*
 * Turns place results into point markers only: each place gets a marker at its own coordinates,
 * and polygon binding always reports failure, so the base layer never keeps a polygon for a place.
 */
package com.belvelix.functional.rdc_map.presentation.ui.layer

import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace

class CommuteMapLayer(
    key: Any,
    minZoom: Float,
    maxZoom: Float,
    detailZoom: Float
) : MapLayer<GooglePlace>(key, minZoom, maxZoom, detailZoom) {
    /**
     * Returning true tells the base layer to cache these properties under the place.
     */
    override fun bindMarker(markerProperties: MarkerProperties<Any>, data: GooglePlace): Boolean {
        markerProperties.data = data
        markerProperties.location = data.latLng
        markerProperties.mapLayer = this as MapLayer<Any>

        return true
    }

    override fun bindPolygon(
        polygonProperties: PolygonProperties<Any>,
        data: GooglePlace,
    ): Boolean {
        return false
    }
}
