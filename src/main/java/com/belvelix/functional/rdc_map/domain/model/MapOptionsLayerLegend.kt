/*
 * Domain-side legend where every property defaults to empty, so MapOptionsLayerLegend() yields a
 * blank legend with an empty source.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapOptionsLayerLegend (
    val title: String = "",
    val titleAccessibilityText: String = "",
    val stepLabels: List<String> = emptyList(),
    val stepColors: List<String> = emptyList(),
    val source: MapOptionsSource = MapOptionsSource()
)
