/*
 * Gson fills mapImageUrl from the signed_url key of the response.
 */
package com.belvelix.network.rest.model

import com.google.gson.annotations.SerializedName

data class SignMapImageResult(
    @SerializedName("signed_url") val mapImageUrl: String
)
