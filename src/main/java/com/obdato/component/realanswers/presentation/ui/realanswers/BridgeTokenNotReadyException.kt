package com.obdato.component.realanswers.presentation.ui.realanswers

/**
 * Thrown when the JS bridge's `AndroidAuth.getToken()` found no token even though the user
 * was authenticated.
 */
class BridgeTokenNotReadyException : RuntimeException(
    "AndroidAuth.getToken called but token was null while user was authenticated",
)
