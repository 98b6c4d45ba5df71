/*
 * Reads the AND_UA_FRONTDOOR flag through ExperimentationManager each time invoke runs.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetUaFrontdoorFeatureFlagUseCase
import javax.inject.Inject

class GetUaFrontdoorFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetUaFrontdoorFeatureFlagUseCase {

    override fun invoke(): Boolean {
        // With a default of true, the UA frontdoor stays on when the manager has no value of its
        // own, unlike the search frontdoor's false default.
        return experimentationManager.isFeatureEnabled(
            FeatureKey.AND_UA_FRONTDOOR,
            true
        )
    }
}
