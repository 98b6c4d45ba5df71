/*
 * Implements the CDP on SRP check by forwarding one fixed feature key to the injected
 * ExperimentationManager and returning its answer unchanged. Internal visibility keeps the class
 * out of other modules, which see only the public interface.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetCDPOnSRPExperimentEnabledUseCase
import javax.inject.Inject

internal class GetCDPOnSRPExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
): GetCDPOnSRPExperimentEnabledUseCase {
    override fun invoke(): Boolean {
        // Nothing is cached, so every invoke queries the manager again.
        return experimentationManager.isFeatureEnabled(
            featureKey = NewHomesFeatureKeys.GNS2602_CDP_ON_SRP
        )
    }
}
