/*
 * Reports exposure to the search-algorithm experiment only when the feature flag is on, experiment
 * data is present and the instance's SingleFlipSwitch returns true from tryFlip. The && chain
 * short-circuits in that order, so tryFlip is reached only after the flag and null checks pass.
 * The switch is held by this instance, so its state is shared across all calls made on it.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.obdato.functional.search_business.domain.usecase.SearchAlgoExposureUseCase
import javax.inject.Inject

internal class SearchAlgoExposureUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : SearchAlgoExposureUseCase {

    private val singleFlipSwitch = SingleFlipSwitch()

    override suspend fun trackExposure(searchAlgoExperimentData: ExperimentData?) {
        if (experimentationManager.isFeatureEnabled(SearchDiscoverFeatureKeys.GAS2510_FFBE_SEARCH_ALGO_EXPERIMENT) &&
            searchAlgoExperimentData != null &&
            singleFlipSwitch.tryFlip()
        ) {
            trackExpExposureUseCase(searchAlgoExperimentData)
        }
    }
}
