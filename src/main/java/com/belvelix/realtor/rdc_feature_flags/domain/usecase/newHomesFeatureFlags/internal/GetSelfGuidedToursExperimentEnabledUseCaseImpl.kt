/*
 * Implements the self guided tours check by passing the fixed key GNL2603_SELF_GUIDED_TOURS to the
 * injected ExperimentationManager and returning its Boolean unchanged. Other modules reach it only
 * through the public interface.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetSelfGuidedToursExperimentEnabledUseCase
import javax.inject.Inject

internal class GetSelfGuidedToursExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetSelfGuidedToursExperimentEnabledUseCase {
    override fun invoke(): Boolean {
        // Nothing is cached, so every invoke queries the manager again.
        return experimentationManager.isFeatureEnabled(
            featureKey = NewHomesFeatureKeys.GNL2603_SELF_GUIDED_TOURS
        )
    }
}
