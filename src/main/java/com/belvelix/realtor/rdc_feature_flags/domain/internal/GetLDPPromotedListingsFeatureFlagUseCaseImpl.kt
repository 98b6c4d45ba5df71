/*
 * Answers whether the GBL2503_FF_PROMOTED_LISTINGS feature is on, reading it from
 * ExperimentationManager each time invoke is called.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPPromotedListingsFeatureFlagUseCase
import javax.inject.Inject

class GetLDPPromotedListingsFeatureFlagUseCaseImpl @Inject constructor(private val experimentationManager: ExperimentationManager) :
    GetLDPPromotedListingsFeatureFlagUseCase {
    override fun invoke(): Boolean {
        // The default is true, so the feature stays on whenever the manager falls back to its
        // default. The search frontdoor flag uses the opposite default.
        return experimentationManager.isFeatureEnabled(
            featureKey = FeatureKey.GBL2503_FF_PROMOTED_LISTINGS,
            defaultValue = true
        )

    }

}
