/*
 * Holds the reply payload, with an accepted date and a request id kept as raw strings. Both fields
 * are private, so nothing outside this class can read them.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseData(
    @SerializedName("acceptedDate")
    private val acceptedDate: String,
    @SerializedName("requestId")
    private val requestId: String
):Serializable
