/*
 * Looks up the granular promotions experiment by its feature key. When the experimentation manager
 * returns data, that data goes to the exposure tracker; when it returns none, nothing is sent.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackGranularPromotionsExperimentUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import javax.inject.Inject

class TrackGranularPromotionsExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackGranularPromotionsExperimentUseCase {
    override operator fun invoke() {
        val experimentData = experimentationManager.getExperimentData(
            featureKey = NewHomesFeatureKeys.GNL2505_GRANULAR_PROMO
        )

        // A null result skips tracking without an error or a fallback event.
        experimentData?.let {
            trackExpExposureUseCase(it)
        }
    }
}
