package com.obdato.component.listing_detail_webview.domain.usecase.registration_gate

/**
 * Sends the registration gate exposure event (guest users only).
 * Skips when the user is logged in.
 */
interface SendRegistrationGateExposureEventUseCase {
    /**
     * Returns nothing, so callers cannot tell whether an event was sent.
     */
    operator fun invoke()
}
