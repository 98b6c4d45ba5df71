/*
 * Reads the GAA2508_REGISTRATION_GATE experiment from the experimentation manager and decodes its
 * variables into a RegistrationGateCapConfig, wrapping both in one config object. The saved
 * listing and saved search gate use cases in this package read their caps from this result.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateCapConfig
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateExperimentConfig
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import javax.inject.Inject

/**
 * Implementation of RegistrationGateExperimentUseCase
 * Gets the experiment configuration from the experimentation manager
 */
class RegistrationGateExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : RegistrationGateExperimentUseCase {

    override operator fun invoke(): RegistrationGateExperimentConfig {
        // Get the experiment data for GAA2508_REGISTRATION_GATE
        val experimentData = experimentationManager.getExperimentData(UaFeatureKeys.GAA2508_REGISTRATION_GATE)

        // Decode the variables to get the cap configuration
        val decodedVariables = experimentationManager.getDecodedVariables(UaFeatureKeys.GAA2508_REGISTRATION_GATE, experimentData, RegistrationGateCapConfig::class.java)

        // registrationGateCapConfig may be null here, and the gate use cases treat null as gate
        // off.
        return RegistrationGateExperimentConfig(
            experimentData = experimentData,
            registrationGateCapConfig = decodedVariables
        )
    }
}
