/*
 * Gson model holding a rotation_interval integer and header and body strings.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

import com.google.gson.annotations.SerializedName

data class ValueProp(
    @SerializedName("rotation_interval")
    val rotationInterval: Int,
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String
)
