/*
 * Describes one entry of the map options menu as Gson parses it: title and accessibility text, a
 * tile layer's URL, size and transparency, an optional legend, a raw layer config JSON string,
 * mutual-exclusion groups and nested sub-options.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson to use, and
 * keys missing from the JSON keep these defaults, such as 0F transparency or null options.
 */
data class MapOptionsData(
    @SerializedName("option_id") val optionID: String = "",
    @SerializedName("menu_option_title") val menuOptionTitle: String? = "",
    @SerializedName("is_menu_option_title_rich") val isMenuOptionTitleRich: Boolean? = false,
    @SerializedName("menu_option_icon") val menuOptionIconUrl: String? = "",
    @SerializedName("menu_option_accessibility_text") val menuOptionAccessibilityText: String? = "",
    @SerializedName("tracking_analytics_key") val trackingAnalyticsKey: String? = "",
    @SerializedName("is_new_label") val isNewLabel: Boolean? = false,
    @SerializedName("layer_tile_transparency") val layerTileTransparency: Float = 0F,
    @SerializedName("layer_tile_dimension") val layerTileDimension: Int = 0,
    @SerializedName("layer_tile_url") val layerTileUrl: String = "",
    @SerializedName("layer_legend") val layerLegend: MapLayerLegend? = null,
    @SerializedName("torsazo_layer_config") val torsazoLayerConfigJson: String? = "",
    @SerializedName("send_excluded_ids") val sendExcludeIds: Boolean = false,
    @SerializedName("mutual_exclusive_grouping") val mutualExclusiveGrouping: List<String>? = listOf(),
    val options: List<MapOptionsOption>? = null,
)
