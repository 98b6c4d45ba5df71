/*
 * Implements the TFN check by passing the fixed key GNL2604_TFN to the injected
 * ExperimentationManager and returning its Boolean unchanged. Other modules reach it only through
 * the public interface.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetTFNExperimentEnabledUseCase
import javax.inject.Inject

internal class GetTFNExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetTFNExperimentEnabledUseCase {
    override fun invoke(): Boolean {
        // The key is passed by position, and every call queries the manager afresh.
        return experimentationManager.isFeatureEnabled(NewHomesFeatureKeys.GNL2604_TFN)
    }
}
