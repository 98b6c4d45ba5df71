/*
 * Describes one tile source: a data string, the zoom span it covers, and a percentile span whose
 * bounds default to zero.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

data class TorsaZoLayerTile(
    val data: String,
    @SerializedName("min_zoom") val minZoom: Int,
    @SerializedName("max_zoom") val maxZoom: Int,
    @SerializedName("min_percentile") val minPercentile: Double = 0.00,
    @SerializedName("max_percentile") val maxPercentile: Double = 0.00
)
