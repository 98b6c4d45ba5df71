/*
 * Holds a map layer legend as parsed by Gson, with SerializedName mapping snake_case JSON keys for
 * accessibility text and both step lists.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

internal data class MapOptionsLayerLegend(
    val title: String,
    @SerializedName("title_accessibility_text")
    val titleAccessibilityText: String,
    @SerializedName("step_labels")
    val stepLabels: List<String>,
    @SerializedName("step_colors")
    val stepColors: List<String>,
    val source: MapOptionsSource
)
