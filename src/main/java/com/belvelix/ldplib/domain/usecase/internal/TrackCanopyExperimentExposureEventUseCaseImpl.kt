/*
 * Records exposure to the canopy MLS experiment for a narrow group of listings. The caller passes
 * status flags, and this class decides whether to fetch the experiment data and hand it to the
 * exposure tracker.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.ldplib.domain.usecase.TrackCanopyExperimentExposureEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

internal class TrackCanopyExperimentExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackCanopyExperimentExposureEventUseCase {
    override fun trackExposure(
        isForSale: Boolean,
        isComingSoon: Boolean,
        isNewHome: Boolean,
    ) {
        // All three conditions must hold. For example, a for-sale, coming-soon new home sends
        // nothing, and so does a for-sale listing that is not coming soon.
        if (isForSale && isComingSoon && !isNewHome) {
            // If the manager returns no data for this key, no exposure is tracked.
            experimentationManager.getExperimentData(FeatureKey.GBL2508_LDP_CANOPY_MLS_ANDROID)?.let {
                trackExpExposureUseCase(it)
            }
        }
    }
}
