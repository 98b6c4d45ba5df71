/*
 * Nullable minimum and maximum bath counts as Float, serialized by Gson under the keys min and
 * max.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Baths(
    @SerializedName("min")
    private val min: Float?,
    @SerializedName("max")
    private val max: Float?
) : Serializable
