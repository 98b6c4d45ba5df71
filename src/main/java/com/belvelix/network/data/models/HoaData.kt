/*
 * HOA type and fee that Gson reads, both nullable.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class HoaData(
    @SerializedName("type") val type: String?,
    @SerializedName("fee") val fee: Double?,
)
