/*
 * Gson-mapped promotion with snake_case JSON keys; url is the only nullable field and defaults to
 * null.
 */
package com.belvelix.ldplib.model

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("description")
    val description: String,

    @SerializedName("headline")
    val headline: String,

    @SerializedName("promotion_type")
    val promotionType: String,

    @SerializedName("url")
    val url: String? = null
)
