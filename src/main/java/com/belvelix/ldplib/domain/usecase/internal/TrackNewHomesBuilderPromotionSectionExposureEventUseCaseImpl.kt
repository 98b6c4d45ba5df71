/*
 * Records exposure to the builder promotion section experiment. It fetches the experiment data for
 * that key and passes it to the exposure tracker. If the manager has no data, nothing is sent.
 * Nothing here prevents repeats, so every invocation may record another exposure.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.ldplib.domain.usecase.TrackNewHomesBuilderPromotionSectionExposureEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

internal class TrackNewHomesBuilderPromotionSectionExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesBuilderPromotionSectionExposureEventUseCase {
    override operator fun invoke() {
        experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2508_BUILDER_PROMO_SECTION)?.let {
            trackExpExposureUseCase(it)
        }
    }
}
