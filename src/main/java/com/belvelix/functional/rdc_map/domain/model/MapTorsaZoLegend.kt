package com.belvelix.functional.rdc_map.domain.model

/**
 * Empty defaults let a legend exist with no labels and no steps.
 */
data class MapTorsaZoLegend(
    val startStepLabel: String = "",
    val endStepLabel: String = "",
    val stepDataPoints: List<String> = emptyList()
)
