/*
 * Immutable settings for a layer: the required parcel tile and optional h3 tile, plus colours,
 * metric, label visibility and number formatting.
 */
package com.torsazo.sdk

/**
 * Only parcel, colors, metric and the three show flags lack defaults, so callers must supply them;
 * all other properties fall back to defaults or null.
 */
data class TorsaZoConfig(
    val h3: TorsaZoLayerTile? = null,
    val parcel: TorsaZoLayerTile,
    val colors: Collection<String>,
    val dataLabelVisibleZoomLevel: Int = 18,
    val metric: String,
    val valueType: ValueType = ValueType.NUMBER,
    val numberOfDecimals: Int = 0,
    val comma: Boolean = false,
    val showFillColor: Boolean,
    val showDataLabel: Boolean,
    val showPositiveSign: Boolean,
    val dataLabelMetric: String? = null,
    val prefix: String? = null,
    val suffix: String? = null,
    val range: TorsaZoLayerRange? = null,
    val transparency: Double? = null,
    val hardStops: List<Long>? = null
) {
    /**
     * An empty companion still allows extension functions on TorsaZoConfig.Companion.
     */
    companion object
}
