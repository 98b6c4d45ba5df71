/*
 * Forwards the given experiment data to the general exposure tracker with no extras and no
 * once-only check, so every call may send an event, subject to that tracker's filtering.
 */
package com.belvelix.legacyAnalytics.domain.internal.auth

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuthRewriteExposureUseCase
import javax.inject.Inject

class TrackAuthRewriteExposureUseCaseImpl @Inject constructor (
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackAuthRewriteExposureUseCase  {
    override fun invoke(experimentData: ExperimentData) {
        trackExpExposureUseCase.invoke(experimentData)
    }
}
