/*
 * Estimate labelling settings read with Gson using the SerializedName keys. Note that isSRPEnabled
 * reads the JSON key isRSPEnabled. Gson can bypass Kotlin defaults, so fields may still be null.
 */
package com.belvelix.ldplib.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RealEstimateConfig(
    @SerializedName("name")
    val name: String? = "Estimate",
    @SerializedName("append")
    val append: String? = "",
    @SerializedName("variation")
    val variation: String? = "V1",
    @SerializedName("superscript")
    val superScript: String? = "SM",
    @SerializedName("isPDPEnabled")
    val isPDPEnabled: Boolean? = true,
    @SerializedName("isRSPEnabled")
    val isSRPEnabled: Boolean? = true
) : Serializable
