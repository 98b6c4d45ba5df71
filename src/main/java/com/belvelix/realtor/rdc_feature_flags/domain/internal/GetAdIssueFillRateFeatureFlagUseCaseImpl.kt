/*
 * Reads the ad issue fill rate flag through ExperimentationManager and returns it as a plain
 * boolean.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetAdIssueFillRateFeatureFlagUseCase
import javax.inject.Inject

class GetAdIssueFillRateFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetAdIssueFillRateFeatureFlagUseCase {


    /**
     * Each call asks the manager again, with no caching here; only the key is passed, so
     * defaultValue and noCache take their interface defaults of false.
     */
    override fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(FeatureKey.AND_AD_ISSUE_FILL_RATE)
    }
}
