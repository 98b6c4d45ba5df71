/*
 * Implements the community homes check by passing the fixed key GNL2603_CDP_ON_LDP to the injected
 * ExperimentationManager and returning its Boolean unchanged. Internal visibility means other
 * modules depend only on the public interface.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetCommunityHomesInLdpExperimentEnabledUseCase
import javax.inject.Inject

internal class GetCommunityHomesInLdpExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetCommunityHomesInLdpExperimentEnabledUseCase {
    override fun invoke(): Boolean {
        // No local state, so every call asks the manager afresh.
        return experimentationManager.isFeatureEnabled(
            featureKey = NewHomesFeatureKeys.GNL2603_CDP_ON_LDP
        )
    }
}
