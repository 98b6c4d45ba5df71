/*
 * Builds registration gate tracking parameters from a default modal name and trigger plus an
 * email-nudge page name.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateTrackingParams

interface BuildRegistrationGateTrackingParamsUseCase {
    operator fun invoke(
        defaultModalName: String,
        defaultModalTrigger: String,
        emailNudgePageName: String
    ): RegistrationGateTrackingParams
}
