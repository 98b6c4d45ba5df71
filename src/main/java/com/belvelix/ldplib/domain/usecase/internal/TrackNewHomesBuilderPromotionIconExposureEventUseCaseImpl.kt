/*
 * Records exposure to the builder promotion icon experiment. It looks up the experiment data for
 * that key and forwards it to the exposure tracker. A null lookup result sends nothing, and there
 * is no guard against repeats, so each invocation can record another exposure.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.ldplib.domain.usecase.TrackNewHomesBuilderPromotionIconExposureEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

internal class TrackNewHomesBuilderPromotionIconExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesBuilderPromotionIconExposureEventUseCase {
    override operator fun invoke() {
        experimentationManager.getExperimentData(NewHomesFeatureKeys.GNF2508_BUILDER_PROMO_ICON)?.let {
            trackExpExposureUseCase(it)
        }
    }
}
