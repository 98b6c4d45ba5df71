package com.belvelix.functional.rdc_map.domain.model

/**
 * Zoom bounds are required; either percentile bound may be null.
 */
data class TorsaZoLayerTile(
    val data: String,
    val minZoom: Int,
    val maxZoom: Int,
    val minPercentile: Double?,
    val maxPercentile: Double?
)
