/*
 * Picks the rental or sale search-algorithm experiment and records an exposure when experiment
 * data exists. It then decodes that experiment's variables into a SearchAlgoModel. A null result
 * means no model was produced, and callers must handle that case.
 */
package com.belvelix.realtor.search.usecase

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.SearchAlgoModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.SearchAlgoUseCase
import javax.inject.Inject

class SearchAlgoUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackingExposureUseCase: TrackExpExposureUseCase
) : SearchAlgoUseCase {
    override fun invoke(isRentalSearch: Boolean): SearchAlgoModel? {
        // A rental search uses the GRS key. Every other search uses the GBS key.
        val featureKey =
            if (isRentalSearch) SEARCH_ALGO_FOR_RENT else SEARCH_ALGO_FOR_SALE

        val experimentData =
            experimentationManager.getExperimentData(featureKey)

        // Exposure is tracked only for non-null data. Decoding below still runs with null data, so
        // a result can come back without any exposure being recorded.
        experimentData?.let {
            trackingExposureUseCase(it)
        }

        return experimentationManager.getDecodedVariables(
            featureKey,
            experimentData,
            SearchAlgoModel::class.java
        )
    }

    companion object {
        private val SEARCH_ALGO_FOR_SALE = FeatureKey.GBS2507_UNBOOST_NONLINEAR_ALGO
        private val SEARCH_ALGO_FOR_RENT = FeatureKey.GRS2507_UNBOOST_NONLINEAR_ALGO
    }
}
