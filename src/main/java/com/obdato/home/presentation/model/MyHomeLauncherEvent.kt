/*
 * One-off launch requests for the home screen: singleton objects for back, closing the search
 * panel and no event, and data classes carrying navigation state or a location suggestion.
 */
package com.obdato.home.presentation.model

import com.belvelix.myhome.presentation.model.states.RealChoiceNavigationState
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class MyHomeLauncherEvent {
    data object LaunchNativeBack : MyHomeLauncherEvent()
    data object LaunchCloseSearchPanel : MyHomeLauncherEvent()
    data object None : MyHomeLauncherEvent()
    data class LaunchRCSAgentsScreen(val state: RealChoiceNavigationState) : MyHomeLauncherEvent()

    /**
     * The compareAgents flag travels with the request; SearchPanelState has a field of the same
     * name.
     */
    data class LaunchShowSearchPanel(val compareAgents: Boolean) : MyHomeLauncherEvent()
    data class LaunchClaimHomeConfirmation(
        val locationSuggestion: LocationSuggestion,
    ) : MyHomeLauncherEvent()
}
