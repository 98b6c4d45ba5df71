package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Geo information (city and state code) for RealAssist payloads.
 */
data class GeoInfo(
    @SerializedName("city") val city: String,
    @SerializedName("state_code") val stateCode: String
)
