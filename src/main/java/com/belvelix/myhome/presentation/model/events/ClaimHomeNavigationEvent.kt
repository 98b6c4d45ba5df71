package com.belvelix.myhome.presentation.model.events

import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

/**
 * Where the search activity goes after a home is claimed.
 */
sealed class ClaimHomeNavigationEvent {
    data object NavigateToMyHomeTab : ClaimHomeNavigationEvent()

    data class LaunchClaimHomeConfirmation(val suggestion: LocationSuggestion) : ClaimHomeNavigationEvent()
}
