package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.belvelix.realtor.registration_gate.domain.model.UncappedRegGateResult
import com.belvelix.realtor.registration_gate.domain.model.UncappedRegistrationGateConfig
import com.belvelix.realtor.registration_gate.domain.model.UncappedRegistrationGateFeatureType
import com.belvelix.realtor.registration_gate.domain.usecase.GetUncappedRegGateUseCase
import javax.inject.Inject

/**
 * Implementation of GetUncappedRegGateUseCase.
 * Reads the GAA2512 uncapped reg gate experiment schema and returns enabled/disabled + content for the given feature type.
 */
class GetUncappedRegGateUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetUncappedRegGateUseCase {

    /**
     * A missing decoded config and missing content for the requested feature both yield a disabled
     * result with null title and description, so callers need only check shouldShowGate.
     */
    override operator fun invoke(featureType: UncappedRegistrationGateFeatureType): UncappedRegGateResult {
        val experimentKey = UaFeatureKeys.GAA2512_UNCAPPED_REG_GATE
        val experiment = experimentationManager.getExperimentData(experimentKey)
        val config = experimentationManager.getDecodedVariables(
            experimentKey,
            experiment,
            UncappedRegistrationGateConfig::class.java
        ) ?: return UncappedRegGateResult(shouldShowGate = false, title = null, description = null)

        // Exhaustive when expression: adding a feature type will not compile until its config
        // field is mapped here.
        val content = when (featureType) {
            UncappedRegistrationGateFeatureType.SCHEDULE_TOUR -> config.scheduleTour
            UncappedRegistrationGateFeatureType.MORTGAGE_CALCULATOR -> config.mortgageCalculator
        }

        // A feature is enabled only when its content block is present. Its title and description
        // are passed through as they are.
        return if (content == null) {
            UncappedRegGateResult(shouldShowGate = false, title = null, description = null)
        } else {
            UncappedRegGateResult(
                shouldShowGate = true,
                title = content.title,
                description = content.description
            )
        }
    }
}
