/*
 * Pairs optional experiment data with optional cap settings, and both default to null.
 */
package com.belvelix.realtor.registration_gate.domain.model

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

data class RegistrationGateExperimentConfig(
    val experimentData: ExperimentData? = null,
    val registrationGateCapConfig: RegistrationGateCapConfig? = null
)
