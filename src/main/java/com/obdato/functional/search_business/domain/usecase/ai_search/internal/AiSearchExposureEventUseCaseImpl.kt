/*
 * Records an exposure for the AI-powered search experiment. It asks ExperimentationManager for
 * that experiment's data, and only when data comes back and the cache says yes does it pass the
 * data to TrackExpExposureUseCase.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.AiSearchFeatureKeys
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchExposureEventFlipSwitchCache
import javax.inject.Inject

class AiSearchExposureEventUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val exposureEventRepository: AiSearchExposureEventFlipSwitchCache,
) : AiSearchExposureEventUseCase {

    override fun invoke() {
        // The data is fetched before the cache is asked, so a missing experiment never uses up the
        // cache's answer.
        experimentationManager.getExperimentData(AiSearchFeatureKeys.GIS2510_FFAI_POWERED_SEARCH)?.let { data ->
            if (exposureEventRepository.shouldRecordExposure()) {
                trackExpExposureUseCase(data)
            }
        }
    }
}
