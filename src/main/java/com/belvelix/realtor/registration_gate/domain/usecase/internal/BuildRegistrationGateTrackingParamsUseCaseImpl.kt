/*
 * Chooses the tracking parameters for the registration gate modal from the email login nudge
 * experiment. When that use case returns true, fixed email-nudge modal values are paired with the
 * caller's email nudge page name; otherwise the caller's default modal name and trigger pass
 * through.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateTrackingParams
import com.belvelix.realtor.registration_gate.domain.usecase.BuildRegistrationGateTrackingParamsUseCase
import com.obdato.feature.ftue.domain.usecase.GetEmailLoginNudgeExperimentUseCase
import javax.inject.Inject

class BuildRegistrationGateTrackingParamsUseCaseImpl @Inject constructor(
    private val getEmailLoginNudgeExperimentUseCase: GetEmailLoginNudgeExperimentUseCase,
) : BuildRegistrationGateTrackingParamsUseCase {

    override fun invoke(
        defaultModalName: String,
        defaultModalTrigger: String,
        emailNudgePageName: String,
    ): RegistrationGateTrackingParams =
        if (getEmailLoginNudgeExperimentUseCase()) {
            // On this branch the caller's defaultModalName and defaultModalTrigger are ignored,
            // and only emailNudgePageName is used.
            RegistrationGateTrackingParams(
                modalName = EMAIL_LOGIN_NUDGE,
                modalTrigger = EMAIL_DEEP_LINK,
                pageName = emailNudgePageName,
            )
        } else {
            // pageName is omitted here, so it takes the constructor's default.
            RegistrationGateTrackingParams(
                modalName = defaultModalName,
                modalTrigger = defaultModalTrigger,
            )
        }

    companion object {
        private const val EMAIL_LOGIN_NUDGE = "email_login_nudge"
        private const val EMAIL_DEEP_LINK = "email_deep_link"
    }
}
