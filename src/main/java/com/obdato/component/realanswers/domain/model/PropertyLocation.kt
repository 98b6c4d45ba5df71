package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Property location: its street address.
 */
data class PropertyLocation(
    @SerializedName("address") val address: PropertyAddress
)
