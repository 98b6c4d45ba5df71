/*
 * States of the hub root screen: either showing content sections, or navigating to a destination
 * with the data it needs. DisplayingContent defaults to a Tours section followed by a MyHome
 * section.
 */
package com.obdato.hub.presentation.model.states

import java.util.Date

sealed class HubRootUiState {
    data class DisplayingContent(
        val sections: List<HubSection> = listOf(
            HubSection.Tours(),
            HubSection.MyHome()
        )
    ) : HubRootUiState()

    data object NavigatingToAddressSearch : HubRootUiState()

    sealed class DisplayingAgentDetails : HubRootUiState()

    data object NavigatingToTours : HubRootUiState()

    data class NavigatingToMyHome(
        val addressSlug: String
    ) : HubRootUiState()

    data class NavigatingToTourWebView(
        val tourId: String,
        val tourDate: Date?
    ) : HubRootUiState()
}
