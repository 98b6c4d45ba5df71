package com.belvelix.realtor.account.loginsignup

/**
 * Whether a sign-on asked for from the Discover feed's preferences check-in is still to be
 * started by the registration screen.
 */
sealed interface DiscoverRegistrationState {
    data object Idle : DiscoverRegistrationState

    data object NavigationPending : DiscoverRegistrationState
}
