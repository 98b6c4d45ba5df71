/*
 * Gson-parsed title and description text, read from JSON keys of the same names.
 */
package com.belvelix.realtor.registration_gate.domain.model

import com.google.gson.annotations.SerializedName

data class RegistrationGateFeatureConfig(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
