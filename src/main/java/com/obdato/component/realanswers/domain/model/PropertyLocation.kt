package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Property location for RealAssist payloads: its street address.
 */
data class PropertyLocation(
    @SerializedName("address") val address: PropertyAddress
)
