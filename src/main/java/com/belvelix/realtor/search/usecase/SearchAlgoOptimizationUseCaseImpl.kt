/*
 * Reports whether the search-algorithm experiment is turned on by asking the injected
 * experimentation manager about one feature key. The manager is asked again on every invoke, and
 * nothing is cached here.
 */
package com.belvelix.realtor.search.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.SearchAlgoOptimizationUseCase
import javax.inject.Inject

internal class SearchAlgoOptimizationUseCaseImpl @Inject constructor(private val experimentationManager: ExperimentationManager) :
    SearchAlgoOptimizationUseCase {
    override fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(
            SearchDiscoverFeatureKeys.GAS2510_FFBE_SEARCH_ALGO_EXPERIMENT
        )
    }
}
