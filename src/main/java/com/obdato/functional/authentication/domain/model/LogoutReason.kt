package com.obdato.functional.authentication.domain.model

/** Reasons for signing out, reported as analytics context. */
sealed interface LogoutReason {
    /**
     * Renaming an object changes the logout_reason value that analytics receives, because
     * AuthObservabilityImpl reports the simple class name.
     */
    data object UserInitiated : LogoutReason

    // Token refresh failed
    data object TokenRefreshFailed : LogoutReason

    // User deleted their account
    data object AccountDeleted : LogoutReason
}
