/*
 * One-off events for the hub root screen; the parameterised ones carry the address slug, or the
 * tour id and optional date, for their destination.
 */
package com.obdato.hub.presentation.model.events

import java.util.Date

sealed class HubRootUiEvent {

    data object NavigateBack : HubRootUiEvent()

    data object NavigateToAddressSearch : HubRootUiEvent()

    data object ShowLandingScreen : HubRootUiEvent()

    data object NavigateToTours : HubRootUiEvent()

    data class NavigateToMyHome(
        val addressSlug: String
    ) : HubRootUiEvent()

    data class NavigateToTourWebView(
        val tourId: String,
        val tourDate: Date? = null
    ) : HubRootUiEvent()
}
