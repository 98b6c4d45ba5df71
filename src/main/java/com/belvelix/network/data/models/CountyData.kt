/*
 * County record that Gson reads from the fips, name and state_code keys, each nullable.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class CountyData(
    @SerializedName("fips") val fips: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("state_code") val stateCode: String?,
)
