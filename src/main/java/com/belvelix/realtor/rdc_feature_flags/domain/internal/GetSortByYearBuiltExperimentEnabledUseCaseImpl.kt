/*
 * Answers whether sorting by year built is enabled, using the one-argument isFeatureEnabled call,
 * which supplies no fallback of its own.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetSortByYearBuiltExperimentEnabledUseCase
import javax.inject.Inject

internal class GetSortByYearBuiltExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetSortByYearBuiltExperimentEnabledUseCase {
    override fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(NewHomesFeatureKeys.GNS2603_FF_SORT_BY_YEAR_BUILT)
    }
}
