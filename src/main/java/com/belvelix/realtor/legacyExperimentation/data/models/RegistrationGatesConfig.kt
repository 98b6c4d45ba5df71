/*
 * Gson-mapped root that reads the "registration_gates" array into a list of gates.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * The list may hold several gates, including more than one of the same type.
 */
data class RegistrationGatesConfig(
    @SerializedName("registration_gates")
    val registrationGates: List<RegistrationGate>,
)
