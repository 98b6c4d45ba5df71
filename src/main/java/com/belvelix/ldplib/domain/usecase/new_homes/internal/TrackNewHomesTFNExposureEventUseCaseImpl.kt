/*
 * Reports an exposure for the GNL2604_TFN experiment. Its experiment data is read from the
 * experimentation manager and, when present, passed to the exposure tracker.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesTFNExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

class TrackNewHomesTFNExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackNewHomesTFNExposureEventUseCase {
    override fun invoke() {
        experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2604_TFN)?.let {
            // This runs only for non-null data; a null lookup makes invoke do nothing.
            trackExpExposureUseCase(it)
        }
    }
}
