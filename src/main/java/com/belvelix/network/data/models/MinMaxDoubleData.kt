/*
 * Holds a Double min and max read from JSON; either may be null.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class MinMaxDoubleData(
    @SerializedName("min")
    val min: Double?,
    @SerializedName("max")
    val max: Double?
)
