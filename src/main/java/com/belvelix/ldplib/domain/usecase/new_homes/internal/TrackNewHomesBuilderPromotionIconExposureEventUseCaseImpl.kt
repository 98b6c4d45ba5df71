/*
 * Asks the experimentation manager for the builder promotion icon experiment and passes any data
 * it returns to the exposure tracker. The injector builds it through the @Inject constructor.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionIconExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import javax.inject.Inject

class TrackNewHomesBuilderPromotionIconExposureEventUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesBuilderPromotionIconExposureEventUseCase {
    override operator fun invoke() {
        val experimentData = experimentationManager.getExperimentData(
            featureKey = NewHomesFeatureKeys.GNF2508_BUILDER_PROMO_ICON
        )

        // When no experiment data exists, no exposure event is recorded.
        experimentData?.let {
            trackExpExposureUseCase(it)
        }
    }
}
