/*
 * Gson request body carrying the clicked slug id and an optional city slug id under their
 * SerializedName keys.
 */
package com.belvelix.network.util

import com.google.gson.annotations.SerializedName

data class TrackAutoCompleteV2Request(
    @SerializedName("clicked_slug_id") val slugId: String,
    @SerializedName("clicked_city_slug_id") val citySlugId: String? = "",
)
