/*
 * Reports an exposure for the self-guided tours experiment. It looks up that experiment's data by
 * its feature key in the experimentation manager and passes the result to the exposure tracker.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesSelfGuidedTourExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

class TrackNewHomesSelfGuidedTourExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackNewHomesSelfGuidedTourExposureEventUseCase {
    override fun invoke() {
        experimentationManager
            .getExperimentData(NewHomesFeatureKeys.GNL2603_SELF_GUIDED_TOURS)
            ?.let {
                // Nothing is tracked when the manager returns null for the key. Otherwise the
                // looked-up data is forwarded as the experimentData argument.
                trackExpExposureUseCase(experimentData = it)
            }
    }
}
