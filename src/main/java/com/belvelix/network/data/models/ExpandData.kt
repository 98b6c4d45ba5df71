/*
 * Wraps an optional radius value that Gson reads from the radius key.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class ExpandData(
    @SerializedName("radius") val radius: Double?,
)
