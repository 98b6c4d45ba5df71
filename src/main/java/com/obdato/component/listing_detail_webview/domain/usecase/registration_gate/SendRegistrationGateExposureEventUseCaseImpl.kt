/*
 * Sends the registration gate exposure tracking event only when the user store reports no active
 * user, and discards any throwable the tracker raises so invoke never fails.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.registration_gate

import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

class SendRegistrationGateExposureEventUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
    private val trackRegistrationGateExposureEventUseCase: TrackRegistrationGateExposureEventUseCase,
) : SendRegistrationGateExposureEventUseCase {

    override operator fun invoke() {
        // Active users get no event; the flag is read on each call.
        if (!userStore.isActiveUser) {
            // Tracking failures are ignored
            try {
                trackRegistrationGateExposureEventUseCase()
            } catch (e: Throwable) {
                return
            }
        }
    }
}
