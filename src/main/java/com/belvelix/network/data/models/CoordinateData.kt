/*
 * Latitude/longitude pair that Gson fills from the lat and lon keys.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class CoordinateData(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
)
