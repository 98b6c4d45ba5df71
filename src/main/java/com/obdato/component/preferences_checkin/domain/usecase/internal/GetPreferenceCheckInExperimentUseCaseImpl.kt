/*
 * Reports whether the feed preference check-in experiment is enabled. It looks up the experiment
 * data for the feature key, then decodes that data's variables into FeedPreferenceExperiment and
 * reads its flag.
 */
package com.obdato.component.preferences_checkin.domain.usecase.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.obdato.component.preferences_checkin.domain.model.FeedPreferenceExperiment
import com.obdato.component.preferences_checkin.domain.usecase.GetPreferenceCheckInExperimentUseCase
import javax.inject.Inject

class GetPreferenceCheckInExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
): GetPreferenceCheckInExperimentUseCase {

    override fun invoke(): Boolean {
        // Missing experiment data, a null decode or a null flag all fall through to false, so the
        // check-in stays off unless the experiment explicitly enables it.
        return experimentationManager.getExperimentData(FeatureKey.GAX2503_FEED_PREFERENCES_CHECK_IN)?.let { data ->
            experimentationManager.getDecodedVariables(
                featureKey = FeatureKey.GAX2503_FEED_PREFERENCES_CHECK_IN,
                experimentData = data,
                clazz = FeedPreferenceExperiment::class.java
            )
        }?.isPreferenceCheckInEnabled ?: false

    }
}
