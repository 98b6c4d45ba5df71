/*
 * Reports whether the rental applied-filters feature is on by passing one fixed feature key to the
 * experimentation manager on every invoke and returning its answer unchanged.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetRentAppliedFiltersFeatureFlagUseCase
import javax.inject.Inject

internal class GetRentAppliedFiltersFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetRentAppliedFiltersFeatureFlagUseCase {

    override fun invoke() = experimentationManager.isFeatureEnabled(
        featureKey = SearchDiscoverFeatureKeys.GRS2605_FF_RENTAL_APPLIED_FILTERS
    )
}
