/*
 * Gson-parsed gate settings per feature; either may be null.
 */
package com.belvelix.realtor.registration_gate.domain.model

import com.google.gson.annotations.SerializedName

data class UncappedRegistrationGateConfig(
    @SerializedName("scheduleTour") val scheduleTour: RegistrationGateFeatureConfig?,
    @SerializedName("mortgageCalcular") val mortgageCalculator: RegistrationGateFeatureConfig?
)
