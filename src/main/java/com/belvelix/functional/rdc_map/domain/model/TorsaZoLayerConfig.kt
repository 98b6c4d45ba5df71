package com.belvelix.functional.rdc_map.domain.model

/**
 * Display settings for one map data layer; colors is required, while range, h3 and parcel may be
 * null.
 */
data class TorsaZoLayerConfig(
    val metric: String,
    val valueType: String,
    val prefix: String?,
    val suffix: String?,
    val comma: Boolean,
    val numberOfDecimals: Int?,
    val range: TorsaZoLayerRange?,
    val h3: TorsaZoLayerTile?,
    val parcel: TorsaZoLayerTile?,
    val transparency: Double?,
    val colors: List<String>,
    val thresholdZoomLevel: Int,
    val dataLabelVisibleZoomLevel: Int,
    val showFillColor: Boolean,
    val showDataLabel: Boolean
)
