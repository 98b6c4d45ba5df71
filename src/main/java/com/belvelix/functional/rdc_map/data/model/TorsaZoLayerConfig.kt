/*
 * Holds one map layer's display settings as read by Gson, with snake_case JSON keys mapped to
 * camelCase properties through SerializedName.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

data class TorsaZoLayerConfig(
    val metric: String,
    @SerializedName(value = "data_label_metric") val dataLabelMetric: String? = null,
    @SerializedName(value = "value_type") val valueType: String,
    val prefix: String? = "",
    val suffix: String? = "",
    val comma: Boolean,
    @SerializedName(value = "number_of_decimals") val numberOfDecimals: Int = 0,
    val range: TorsaZoLayerRange? = null,
    val h3: TorsaZoLayerTile? = null,
    val parcel: TorsaZoLayerTile,
    val transparency: Double? = 0.0,
    val colors: List<String>,
    @SerializedName(value = "threshold_zoom_level") val thresholdZoomLevel: Int,
    @SerializedName(value = "data_label_visible_zoom_level")
    val dataLabelVisibleZoomLevel: Int,
    @SerializedName(value = "show_fill_color") val showFillColor: Boolean,
    @SerializedName(value = "show_data_label") val showDataLabel: Boolean,
    @SerializedName(value = "show_positive_sign") val showPositiveSign: Boolean,
)
