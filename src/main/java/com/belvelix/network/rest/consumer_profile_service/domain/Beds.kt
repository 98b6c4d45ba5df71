/*
 * Nullable whole-number minimum and maximum bed counts, serialized by Gson under the keys min and
 * max.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Beds(
    @SerializedName("min")
    private val min: Int?,
    @SerializedName("max")
    private val max: Int?
) : Serializable
