/*
 * Legend data for a map layer: title, tooltip, color steps with labels, source, type and
 * sub-selections. The defaults give an empty legend with empty step lists and a blank source
 * rather than null.
 */
package com.belvelix.functional.rdc_map.domain.model

import com.belvelix.functional.rdc_map.data.model.MapOptionLegendType

data class MapLayerLegend(
    val title: String = "",
    val titleAccessibilityText: String = "",
    val tooltip: String? = "",
    val stepLabels: List<String>? = emptyList(),
    val stepColors: List<String>? = emptyList(),
    val source: MapLayerSource? = MapLayerSource(),
    val legendType: MapOptionLegendType? = null,
    val subSelections: List<MapLegendSubSelection>? = null
)
