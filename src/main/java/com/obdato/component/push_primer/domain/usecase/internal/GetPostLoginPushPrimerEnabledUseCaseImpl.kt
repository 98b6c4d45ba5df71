/*
 * Decides whether the post-login push primer is on: it looks up the experiment, decodes its
 * variables into PostLoginPushPrimerExperiment, and tracks exposure once both are present.
 */
package com.obdato.component.push_primer.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NotificationFeatureKeys
import com.obdato.component.push_primer.domain.model.PostLoginPushPrimerExperiment
import com.obdato.component.push_primer.domain.usecase.GetPostLoginPushPrimerEnabledUseCase
import javax.inject.Inject

internal class GetPostLoginPushPrimerEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : GetPostLoginPushPrimerEnabledUseCase {

    override fun invoke(): Boolean {
        val featureKey = NotificationFeatureKeys.GXX2604_POST_LOGIN_PUSH_PRIMER
        val experiment = experimentationManager.getExperimentData(featureKey) ?: return false

        // If decoding yields null, the result is false and no exposure is tracked.
        val variables = experimentationManager.getDecodedVariables(
            featureKey,
            experiment,
            PostLoginPushPrimerExperiment::class.java,
        ) ?: return false

        // Exposure is recorded before the flag is read, so it is tracked even when the decoded
        // flag is false.
        trackExpExposureUseCase(experiment)

        return variables.isPostLoginPushPrimerEnabled
    }
}
