/*
 * Gson-mapped registration gate pairing a gate type with its headline and body text.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * Each field comes from the JSON key named in its annotation.
 */
data class RegistrationGate(
    @SerializedName("type")
    val type: RegistrationGateType,
    @SerializedName("headline")
    val headline: String,
    @SerializedName("body")
    val body: String,
)
