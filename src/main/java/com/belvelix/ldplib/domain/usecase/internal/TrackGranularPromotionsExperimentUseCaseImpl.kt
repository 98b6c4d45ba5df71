/*
 * Records exposure to the granular promotions experiment by fetching its experiment data and
 * passing it to the exposure tracker. When the manager returns null, nothing is sent. Every call
 * repeats the lookup and the tracking, so callers decide how often exposure is recorded.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.ldplib.domain.usecase.TrackGranularPromotionsExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

internal class TrackGranularPromotionsExperimentUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackGranularPromotionsExperimentUseCase {
    override operator fun invoke() {
        experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2505_GRANULAR_PROMO)?.let {
            trackExpExposureUseCase(it)
        }
    }
}
