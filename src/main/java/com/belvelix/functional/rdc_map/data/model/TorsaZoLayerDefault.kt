package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, Gson bypasses the constructor, so a missing torsazo_layer_config comes back
 * null, not "".
 */
data class TorsaZoLayerDefault(
    @SerializedName("option_id") val optionID: String,
    @SerializedName("tracking_analytics_key") val trackingAnalyticsKey: String,
    @SerializedName("send_excluded_ids") val sendExcludeIds: Boolean,
    @SerializedName("torsazo_layer_config") val torsazoLayerConfigJson: String? = ""
)
