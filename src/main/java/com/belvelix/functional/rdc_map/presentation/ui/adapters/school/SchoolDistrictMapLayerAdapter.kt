/*
 * Chooses school-district pin icons and tags each marker with an automation id, and takes its
 * polygon styling from SchoolPolygonMapLayerAdapter. getIcon builds a text icon or a simple icon
 * from the district pin template. As a side effect it overwrites markerProperties.propertyId
 * through setUpAutomationId, so every icon request also refreshes the id.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters.school

import android.content.Context
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.pinrenderer.Icon
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict

abstract class SchoolDistrictMapLayerAdapter(
    val context: Context?,
    iconFactory: IconFactory?,
    polygonStrokeWidth: Float,
    polygonStrokeColour: Int,
    polygonFillColour: Int
) : SchoolPolygonMapLayerAdapter<SchoolDistrict>(
    iconFactory, polygonStrokeWidth, polygonStrokeColour, polygonFillColour
) {

    override fun getIcon(
        iconFactory: IconFactory,
        markerProperties: MarkerProperties<SchoolDistrict>,
        isDetailed: Boolean
    ): Icon =
        if (isDetailed) {
            // The pin text comes from a string resource; with no context the text passed is null.
            iconFactory.schoolDistrictPinTemplate
                .createTextIcon(context?.getString(R.string.school_district_pin_text), markerProperties.isSelected)
        } else {
            iconFactory.schoolDistrictPinTemplate.createSimpleIcon(markerProperties.isSelected)
        }.apply {
            // Runs on whichever icon was built, so the id follows the same detail and selection
            // state as the icon.
            markerProperties.propertyId = setUpAutomationId(
                isDetailed = isDetailed,
                isSelected = markerProperties.isSelected
            )
        }

    private fun setUpAutomationId(isDetailed: Boolean = false, isSelected: Boolean = false): String {
        // Unselected pins share one id at both detail levels; a selected pin gets one of two
        // selected ids depending on whether it is detailed.
        return if (!isDetailed && isSelected) {
            "search_mapView_SchoolDistrictPinSelected_marker"
        } else if (!isDetailed && !isSelected) {
            "search_mapView_SchoolDistrictPin_marker"
        } else if (isDetailed && !isSelected) {
            "search_mapView_SchoolDistrictPin_marker"
        } else {
            "search_mapView_SchoolPinSelected_marker"
        }
    }
}
