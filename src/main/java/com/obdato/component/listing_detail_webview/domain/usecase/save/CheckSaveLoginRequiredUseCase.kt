package com.obdato.component.listing_detail_webview.domain.usecase.save

/**
 * Use case for checking if user login is required to save a listing.
 * Returns true if the user is a guest and the registration gate requires login.
 */
interface CheckSaveLoginRequiredUseCase {
    /**
     * Reads the gate and the user state again on every call.
     */
    operator fun invoke(): Boolean
}
