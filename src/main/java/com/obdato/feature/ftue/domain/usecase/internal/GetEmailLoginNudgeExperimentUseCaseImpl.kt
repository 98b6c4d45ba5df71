/*
 * Checks the email login nudge flag through the ExperimentationManager on each call, passing only
 * the key, and tracks no exposure; TrackEmailLoginNudgeExposureUseCaseImpl tracks exposure for the
 * same key.
 */
package com.obdato.feature.ftue.domain.usecase.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.obdato.feature.ftue.domain.usecase.GetEmailLoginNudgeExperimentUseCase
import javax.inject.Inject

internal class GetEmailLoginNudgeExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetEmailLoginNudgeExperimentUseCase {

    override fun invoke(): Boolean =
        experimentationManager.isFeatureEnabled(UaFeatureKeys.GAX2604_EMAIL_LOGIN_NUDGE)
}
