package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Property street address.
 */
data class PropertyAddress(
    @SerializedName("line") val line: String,
    @SerializedName("city") val city: String,
    @SerializedName("state_code") val stateCode: String,
    @SerializedName("postal_code") val postalCode: String
)
