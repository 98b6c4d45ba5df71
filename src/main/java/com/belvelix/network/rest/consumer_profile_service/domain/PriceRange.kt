/*
 * Holds min and max bounds read from JSON. Either one is null when its key is absent or null.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceRange(
    @SerializedName("min")
    private val min: Int?,
    @SerializedName("max")
    private val max: Int?
) : Serializable
