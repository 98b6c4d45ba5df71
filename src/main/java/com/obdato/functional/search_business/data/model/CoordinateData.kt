/*
 * Gson-mapped latitude and longitude pair, read from JSON keys lat and lon.
 */
package com.obdato.functional.search_business.data.model

import com.google.gson.annotations.SerializedName

data class CoordinateData(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
)
