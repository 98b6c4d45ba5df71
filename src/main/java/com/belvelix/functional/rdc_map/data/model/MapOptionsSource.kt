/*
 * Gson-parsed legend source with label, value, URL and a flag read from the is_value_rich JSON
 * key.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

internal data class MapOptionsSource(
    val label: String,
    val value: String,
    @SerializedName("is_value_rich")
    val isValueRich: Boolean,
    val url: String
)
