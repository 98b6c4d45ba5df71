/*
 * Applies one fixed stroke width, stroke colour and fill colour to every school polygon the base
 * adapter passes to configurePolygon, and ignores polygon clicks, leaving marker icons to
 * subclasses. The polygon is styled in place, and its properties object is not consulted.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters.school

import com.google.android.gms.maps.model.Polygon
import com.belvelix.functional.rdc_map.presentation.ui.adapters.AbstractMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.pinrenderer.IconFactory

abstract class SchoolPolygonMapLayerAdapter<T>(
    iconFactory: IconFactory?,
    private val polygonStrokeWidth: Float,
    private val polygonStrokeColour: Int,
    private val polygonFillColour: Int
) : AbstractMapLayerAdapter<T>(iconFactory) {

    override fun configurePolygon(polygonProperties: PolygonProperties<T>, options: Polygon) {
        options.strokeWidth = polygonStrokeWidth
        options.strokeColor = polygonStrokeColour
        options.fillColor = polygonFillColour
    }

    override fun onPolygonPropertiesClick(polygonProperties: PolygonProperties<T>) {
        // Do nothing
    }
}
