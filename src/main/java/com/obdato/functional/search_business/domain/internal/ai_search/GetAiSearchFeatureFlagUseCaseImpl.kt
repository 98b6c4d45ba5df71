/*
 * Reads the AI-powered search feature flag from the experimentation manager on each call and keeps
 * no cached value.
 */
package com.obdato.functional.search_business.domain.internal.ai_search

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.AiSearchFeatureKeys
import com.obdato.functional.search_business.domain.usecase.ai_search.GetAiSearchFeatureFlagUseCase
import javax.inject.Inject

internal class GetAiSearchFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetAiSearchFeatureFlagUseCase {

    override fun invoke(): Boolean {
        // The availability check combines this result with the for-sale status.
        return experimentationManager.isFeatureEnabled(
            AiSearchFeatureKeys.GIS2510_FFAI_POWERED_SEARCH
        )
    }
}
