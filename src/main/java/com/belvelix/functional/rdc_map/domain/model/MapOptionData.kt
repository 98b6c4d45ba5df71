/*
 * Describes one map option: its menu entry, tile overlay, legend and nested option items, with
 * defaults on every field so callers can set only the ones they need.
 */
package com.belvelix.functional.rdc_map.domain.model

import com.google.android.gms.maps.model.TileOverlayOptions

/**
 * Nested options are MapOptionItem values, each pairing a MapOption with its own selection flag.
 */
data class MapOptionData(
    val optionID: String = "",
    val menuOptionTitle: String? = "",
    val isMenuOptionTitleRich: Boolean? = false,
    val menuOptionIconUrl: String? = "",
    val menuOptionAccessibilityText: String? = "",
    val trackingAnalyticsKey: String? = "",
    val isNewLabel: Boolean? = false,
    val layerTileOverlayOptions: TileOverlayOptions? = null,
    val layerLegend: MapLayerLegend? = null,
    val torsazoLayerConfigJson: String? = "",
    val sendExcludeIds: Boolean = false,
    val mutualExclusiveGrouping: List<String>? = emptyList(),
    val options: List<MapOptionItem>? = emptyList()
)
