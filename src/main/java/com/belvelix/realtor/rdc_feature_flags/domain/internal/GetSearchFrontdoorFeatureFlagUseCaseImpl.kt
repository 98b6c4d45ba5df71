/*
 * Reads the AND_SEARCH_FRONTDOOR flag from ExperimentationManager on each invoke and returns it as
 * a plain Boolean.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetSearchFrontdoorFeatureFlagUseCase
import javax.inject.Inject

class GetSearchFrontdoorFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetSearchFrontdoorFeatureFlagUseCase {

    override fun invoke(): Boolean {
        // Passing false as the default keeps the search frontdoor off whenever the manager falls
        // back to its default.
        return experimentationManager.isFeatureEnabled(
            FeatureKey.AND_SEARCH_FRONTDOOR,
            false
        )
    }
}
