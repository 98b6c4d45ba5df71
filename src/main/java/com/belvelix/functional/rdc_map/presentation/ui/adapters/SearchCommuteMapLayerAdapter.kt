/*
 * Shows GooglePlace commute data: every marker uses the same simple commute pin, whatever the
 * place or the detail flag. Polygons receive no extra styling, polygon clicks are ignored, and
 * marker clicks are left to subclasses.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters

import com.google.android.gms.maps.model.Polygon
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.pinrenderer.Icon
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace

abstract class SearchCommuteMapLayerAdapter(iconFactory: IconFactory?) : AbstractMapLayerAdapter<GooglePlace>(iconFactory) {

    override fun getIcon(iconFactory: IconFactory,
                         markerProperties: MarkerProperties<GooglePlace>,
                         isDetailed: Boolean): Icon {
        // isDetailed and the marker's data are ignored, so the non-null Icon here always sets the
        // marker's icon in addMarker.
        return iconFactory.getCommutePinTemplate().getSimpleIcon()
    }

    override fun configurePolygon(polygonProperties: PolygonProperties<GooglePlace>, options: Polygon) {

    }

    override fun onPolygonPropertiesClick(polygonProperties: PolygonProperties<GooglePlace>) {

    }
}
