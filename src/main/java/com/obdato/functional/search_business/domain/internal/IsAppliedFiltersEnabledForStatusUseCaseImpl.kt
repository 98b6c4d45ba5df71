/*
 * Decides whether applied filters are enabled for a property status by combining an experiment
 * check with a rent-specific feature flag.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetAppliedFiltersExpEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetRentAppliedFiltersFeatureFlagUseCase
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.IsAppliedFiltersEnabledForStatusUseCase
import javax.inject.Inject

class IsAppliedFiltersEnabledForStatusUseCaseImpl @Inject constructor(
    private val getAppliedFiltersExpEventUseCase: GetAppliedFiltersExpEventUseCase,
    private val getRentAppliedFiltersFeatureFlagUseCase: GetRentAppliedFiltersFeatureFlagUseCase
) : IsAppliedFiltersEnabledForStatusUseCase {

    override fun isAppliedFiltersEnabledForStatus(searchPropertyStatus: SearchPropertyStatus): Boolean =
        if (!getAppliedFiltersExpEventUseCase()) {
            false
        } else {
            // For statuses other than FOR_RENT the experiment alone decides. For example, with the
            // experiment on and the rent flag off, FOR_RENT gets false while every other status
            // gets true.
            searchPropertyStatus != SearchPropertyStatus.FOR_RENT || getRentAppliedFiltersFeatureFlagUseCase()
        }
}
