/*
 * Reports an exposure for the GNL2509_GALLERY_STICKY_FOOTER experiment by reading its data from
 * the experimentation manager and handing it to the exposure tracker.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.ldplib.domain.usecase.TrackNewHomesStickyFooterExposureEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

internal class TrackNewHomesStickyFooterExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesStickyFooterExposureEventUseCase {

    override fun invoke() {
        // When the manager returns null for this key, nothing is tracked; otherwise the data goes
        // to the tracker unchanged.
        experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2509_GALLERY_STICKY_FOOTER)?.let {
            trackExpExposureUseCase(it)
        }
    }
}
