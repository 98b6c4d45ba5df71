/*
 * Reports whether the applied-filters experiment is enabled and tracks an exposure event as a side
 * effect. The experiment data is read once. Exposure is tracked only when that data exists and the
 * repository allows recording, and missing data yields false.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetAppliedFiltersExpEventUseCase
import com.obdato.functional.search_business.data.repository.AppliedFiltersExposureRepository
import javax.inject.Inject

internal class GetAppliedFiltersExpEventUseCaseImpl @Inject constructor(
    private val repository: AppliedFiltersExposureRepository,
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : GetAppliedFiltersExpEventUseCase {

    override fun invoke(): Boolean {
        val expData = experimentationManager.getExperimentData(
            SearchDiscoverFeatureKeys.GAA2512_DISPLAY_APPLIED_FILTERS
        )
        // The null check runs first, so shouldRecordExposure is not called when there is no
        // experiment data.
        if (expData != null && repository.shouldRecordExposure()) {
            trackExpExposureUseCase(expData)
        }
        return expData?.isEnabled ?: false
    }
}
