/*
 * Gson-parsed caps for saving listings and saving searches, with JSON keys matching the field
 * names.
 */
package com.belvelix.realtor.registration_gate.domain.model

import com.google.gson.annotations.SerializedName

data class RegistrationGateCapConfig(
    @SerializedName("saveListingsCap")
    val saveListingsCap: Int,
    @SerializedName("saveSearchCap")
    val saveSearchCap: Int
)
