/*
 * Immutable value bundling a data string with zoom and percentile bounds.
 */
package com.torsazo.sdk

data class TorsaZoLayerTile(
    val data: String,
    val minZoom: Int,
    val maxZoom: Int,
    val minPercentile: Double,
    val maxPercentile: Double
)
