/*
 * Gson model holding an icon string and a text string, read from JSON keys of the same names.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

import com.google.gson.annotations.SerializedName

data class Bullet(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("text")
    val text: String
)
