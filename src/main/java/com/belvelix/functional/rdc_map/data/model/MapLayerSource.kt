/*
 * Gson model of a legend's data source; JSON is_value_rich maps to isValueRich.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

data class MapLayerSource (
    val label: String,
    val value: String,
    @SerializedName("is_value_rich") val isValueRich: Boolean? = false,
    val url: String
)
