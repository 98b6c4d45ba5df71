/*
 * Tracks exposure to the email login nudge experiment only when the given id starts with eml and
 * IUserStore reports no active user; otherwise it does nothing.
 */
package com.obdato.feature.ftue.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.ftue.domain.usecase.TrackEmailLoginNudgeExposureUseCase
import javax.inject.Inject

internal class TrackEmailLoginNudgeExposureUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val userStore: IUserStore,
) : TrackEmailLoginNudgeExposureUseCase {

    override fun invoke(cid: String?) {
        // A null cid makes this false, and the check is case-sensitive, so eml42 passes while
        // EML42 does not.
        val isEmailUser = cid?.startsWith("eml") == true
        if (isEmailUser && !userStore.isActiveUser()) {
            // If the experiment data is null, nothing is tracked.
            experimentationManager.getExperimentData(UaFeatureKeys.GAX2604_EMAIL_LOGIN_NUDGE)?.let {
                trackExpExposureUseCase(it)
            }
        }
    }
}
