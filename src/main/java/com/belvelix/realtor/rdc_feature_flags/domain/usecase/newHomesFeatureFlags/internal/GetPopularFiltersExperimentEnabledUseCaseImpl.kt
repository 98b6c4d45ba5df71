/*
 * Implements the popular filters check by passing GNS2603_POPULAR_FILTERS to the injected
 * ExperimentationManager. The data use case reads the same key through getExperimentData, so
 * changing it here alone would split the two apart.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetPopularFiltersExperimentEnabledUseCase
import javax.inject.Inject

internal class GetPopularFiltersExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetPopularFiltersExperimentEnabledUseCase {
    override fun invoke(): Boolean {
        // Nothing is cached, so every invoke queries the manager again.
        return experimentationManager.isFeatureEnabled(
            featureKey = NewHomesFeatureKeys.GNS2603_POPULAR_FILTERS
        )
    }
}
