/*
 * Holds an Int min and max read from JSON; either may be null.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class MinMaxIntData(
    @SerializedName("min")
    val min: Int?,
    @SerializedName("max")
    val max: Int?
)
