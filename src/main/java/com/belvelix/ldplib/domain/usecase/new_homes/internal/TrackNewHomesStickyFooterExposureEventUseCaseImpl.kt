/*
 * Reports an exposure for the gallery sticky footer experiment. It fetches the experiment data for
 * GNL2509_GALLERY_STICKY_FOOTER and hands it to the exposure tracker.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesStickyFooterExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

class TrackNewHomesStickyFooterExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackNewHomesStickyFooterExposureEventUseCase {
    override fun invoke() {
        experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2509_GALLERY_STICKY_FOOTER)
            ?.let {
                // A null lookup result skips tracking, so invoke sends nothing when no data exists
                // for this key.
                trackExpExposureUseCase(experimentData = it)
            }
    }
}
