package com.belvelix.realtor.account.loginsignup

/**
 * The legacy (pre-Auth0) screen or sign-on that the registration screen is to open.
 */
sealed interface RegistrationNavigationState {
    data object NavigateToLegacyLoginScreen : RegistrationNavigationState

    data object NavigateToLegacySignUpScreen : RegistrationNavigationState

    data object NavigateToLegacyFacebookSignOn : RegistrationNavigationState

    data object NavigateToLegacyGoogleSignOn : RegistrationNavigationState
}
