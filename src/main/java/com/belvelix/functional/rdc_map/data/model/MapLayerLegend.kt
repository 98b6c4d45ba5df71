/*
 * Gson model of a map layer's legend, with @SerializedName mapping snake_case JSON keys to
 * camelCase properties.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike LegendProperties, titleAccessibilityText is non-null here, and stepColors holds non-null
 * strings.
 */
data class MapLayerLegend (
    val title: String,
    @SerializedName("title_accessibility_text") val titleAccessibilityText: String,
    val tooltip: String? = "",
    @SerializedName("step_labels") val stepLabels: List<String>? = emptyList(),
    @SerializedName("step_colors") val stepColors: List<String>? = emptyList(),
    val source: MapLayerSource? = null,
    @SerializedName("legend_type") val legendType: String? = "",
    @SerializedName("sub_selections") val subSelection: List<MapLegendSubSelection>? = null,
)
