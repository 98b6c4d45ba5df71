/*
 * Fetches the builder promotion section experiment and passes any returned data to the exposure
 * tracker. There is no @Inject constructor, so whoever provides it must supply both dependencies.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionSectionExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

class TrackNewHomesBuilderPromotionSectionExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesBuilderPromotionSectionExposureEventUseCase {
    override operator fun invoke() {
        val experimentData = experimentationManager.getExperimentData(
            featureKey = NewHomesFeatureKeys.GNL2508_BUILDER_PROMO_SECTION
        )

        // Tracking happens only when the manager returns non-null data.
        experimentData?.let {
            trackExpExposureUseCase(it)
        }
    }
}
