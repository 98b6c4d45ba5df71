/*
 * Fetches experiment data for the popular filters key from the injected ExperimentationManager.
 * The same key drives GetPopularFiltersExperimentEnabledUseCaseImpl, so the enabled check and this
 * lookup refer to one experiment.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetPopularFiltersExperimentDataUseCase
import javax.inject.Inject

internal class GetPopularFiltersExperimentDataUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetPopularFiltersExperimentDataUseCase {
    override fun invoke(): ExperimentData? {
        // A null from the manager is returned as is, so callers must handle the missing data case
        // themselves.
        return experimentationManager.getExperimentData(
            featureKey = NewHomesFeatureKeys.GNS2603_POPULAR_FILTERS
        )
    }
}
