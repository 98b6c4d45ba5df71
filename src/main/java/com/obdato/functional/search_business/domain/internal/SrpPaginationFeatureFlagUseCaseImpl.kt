/*
 * Reports whether list pagination on the search results page is enabled by asking the
 * experimentation manager for its feature key. Each call queries the manager again, and the result
 * is never cached here.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.obdato.functional.search_business.domain.usecase.SrpPaginationFeatureFlagUseCase
import javax.inject.Inject

class SrpPaginationFeatureFlagUseCaseImpl @Inject constructor(private val experimentationManager: ExperimentationManager) : SrpPaginationFeatureFlagUseCase {
    override fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(SearchDiscoverFeatureKeys.GBS2605_FF_SRP_LIST_PAGINATION)
    }
}
