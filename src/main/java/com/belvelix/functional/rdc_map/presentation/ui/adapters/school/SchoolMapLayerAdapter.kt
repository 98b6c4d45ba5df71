/*
 * Builds school pin icons and keeps each school marker's automation id in step with its selection
 * and detail state. addMarker and updateMarker both rewrite markerProperties.propertyId from
 * getAutomationId before handing off to the base adapter, so the id is current by the time the
 * inherited logic runs. getIcon shows a plain pin when the pin is not detailed. Otherwise it shows
 * a text pin naming the school's type or grade range. Polygon styling comes from
 * SchoolPolygonMapLayerAdapter.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters.school

import com.belvelix.functional.rdc_map.presentation.ui.draw.MarkerPool
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.pinrenderer.Icon
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.domain.schools.SchoolType
import com.belvelix.realtor_core.javalib.model.responses.School
import java.util.Locale

abstract class SchoolMapLayerAdapter(
    iconFactory: IconFactory?,
    polygonStrokeWidth: Float,
    polygonStrokeColour: Int,
    polygonFillColour: Int
) : SchoolPolygonMapLayerAdapter<School>(
    iconFactory, polygonStrokeWidth, polygonStrokeColour, polygonFillColour
) {

    override fun updateMarker(
        markerProperties: MarkerProperties<School>,
        zoom: Float?,
        isDetailed: Boolean,
        isVisible: Boolean?
    ) {
        // Computed before calling super so that a change in selection or detail is reflected in
        // the id whenever the marker is updated.
        markerProperties.propertyId = getAutomationId(
            markerProperties = markerProperties,
            isDetailed = isDetailed
        )
        super.updateMarker(markerProperties, zoom, isDetailed, isVisible)
    }

    override fun addMarker(
        markerProperties: MarkerProperties<School>,
        pool: MarkerPool?,
        zoom: Float?,
        isDetailed: Boolean,
        isVisible: Boolean?
    ) {
        // Same order as in updateMarker, applied when the marker is first added.
        markerProperties.propertyId = getAutomationId(
            markerProperties = markerProperties,
            isDetailed = isDetailed
        )
        super.addMarker(markerProperties, pool, zoom, isDetailed, isVisible)
    }

    override fun getIcon(
        iconFactory: IconFactory,
        markerProperties: MarkerProperties<School>,
        isDetailed: Boolean
    ): Icon {
        if(!isDetailed){
            return iconFactory.schoolPinTemplate.createSimpleIcon(markerProperties.isSelected)
        } else {
            val data = markerProperties.data

            // Private schools are labelled by type, which takes precedence over any grade range; a
            // null data object is not PRIVATE and falls through.
            val schoolText = if (data?.schoolType == SchoolType.PRIVATE) {
                "Private"
            } else {
                // A range needs both grade ends; e.g. abbreviations K and 5 format as K-5.
                if (data?.lowGradeLevel != null && data.highGradeLevel != null) {
                    String.format(
                        Locale.getDefault(),
                        "%s-%s",
                        data.lowGradeLevel.abbreviatedValue,
                        data.highGradeLevel.abbreviatedValue
                    )
                } else {
                    // With only one grade level or none, the stored level string is used, and the
                    // label is empty when that is also missing.
                    data?.levelString ?: ""
                }
            }

            return iconFactory.schoolPinTemplate.createTextIcon(
                text = schoolText,
                isSelected = markerProperties.isSelected
            )
        }

    }

    companion object {
        private const val MARKER_ID = "School marker"
    }

    private fun getAutomationId(markerProperties: MarkerProperties<*>, isDetailed: Boolean): String {
        // Only selection affects the result: selected pins get the selected id and others the
        // plain id, whether or not the pin is detailed.
        return if (markerProperties.isSelected && isDetailed) {
            "search_mapView_SchoolPinSelected_marker"
        } else if (!markerProperties.isSelected && isDetailed) {
            "search_mapView_SchoolPin_marker"
        } else if (markerProperties.isSelected && !isDetailed) {
            "search_mapView_SchoolPinSelected_marker"
        } else if (!markerProperties.isSelected && !isDetailed) {
            "search_mapView_SchoolPin_marker"
        } else {
            MARKER_ID
        }
    }
}
