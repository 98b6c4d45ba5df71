/*
 * Reports an exposure for the GNL2504_REQUEST_A_TOUR experiment by reading its data from the
 * experimentation manager and handing it to the exposure tracker.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.ldplib.domain.usecase.TrackNewHomesRequestATourExposureEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

internal class TrackNewHomesRequestATourExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesRequestATourExposureEventUseCase {
    override fun invoke() {
        // When the manager returns null for this key, nothing is tracked; otherwise the data goes
        // to the tracker unchanged.
        experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2504_REQUEST_A_TOUR)?.let {
            trackExpExposureUseCase(it)
        }
    }
}
