/*
 * Wraps the JSON type key as a nullable list of strings, read by Gson.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class PropertyTypeData(
    @SerializedName("type")
    val type: List<String>?
)
