/*
 * Gson builds this reply from the data and meta keys. Callers can read only meta, because
 * responseData is private.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MobileConsumerPrefResponse(
    @SerializedName("data")
    private val responseData: ResponseData,
    @SerializedName("meta")
    val meta: Meta
) : Serializable
