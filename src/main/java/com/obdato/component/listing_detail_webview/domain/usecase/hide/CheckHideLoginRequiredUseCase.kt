package com.obdato.component.listing_detail_webview.domain.usecase.hide

/**
 * Domain use case for checking if hide functionality requires login.
 *
 * Determines whether the current user needs to log in before using
 * the hide listing feature.
 */
interface CheckHideLoginRequiredUseCase {
    /**
     * Checks if the hide functionality requires user login.
     *
     * @return True if user login is required, false if user is already logged in.
     */
    operator fun invoke(): Boolean
}
