/*
 * Reports that the user was exposed to the feed preferences check-in experiment. It looks up the
 * experiment data for that feature key and forwards it to the exposure tracking use case.
 */
package com.obdato.component.preferences_checkin.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.obdato.component.preferences_checkin.domain.usecase.TrackExposurePreferenceCheckInExperimentUseCase
import javax.inject.Inject

class TrackExposurePreferenceCheckInExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackExposurePreferenceCheckInExperimentUseCase {
    override fun invoke() {
        // When the manager returns null for this key, nothing is tracked and no error is raised.
        experimentationManager.getExperimentData(FeatureKey.GAX2503_FEED_PREFERENCES_CHECK_IN)?.let {
            trackExpExposureUseCase.invoke(it)
        }
    }
}
