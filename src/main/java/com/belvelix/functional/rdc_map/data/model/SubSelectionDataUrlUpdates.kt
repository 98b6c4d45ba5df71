/*
 * Holds one JSON key with an integer value; with no defaults, a missing key parses as null.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

data class SubSelectionDataUrlUpdates(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: Int,
)
