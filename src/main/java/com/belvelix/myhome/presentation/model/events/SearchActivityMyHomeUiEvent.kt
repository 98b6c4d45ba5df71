/*
 * Sealed screen-change events: hub landing, search with a compare-agents flag, or a home screen
 * chosen by address slug.
 */
package com.belvelix.myhome.presentation.model.events

sealed interface SearchActivityMyHomeUiEvent {

    data object NavigateToHubLandingScreen : SearchActivityMyHomeUiEvent

    data class ShowSearchScreen(
        val compareAgents: Boolean,
    ) : SearchActivityMyHomeUiEvent

    data class ShowMyHomeScreen(
        val addressSlug: String
    ) : SearchActivityMyHomeUiEvent
}
