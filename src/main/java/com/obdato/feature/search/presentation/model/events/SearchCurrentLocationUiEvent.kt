/*
 * Events a search screen raises for getting the current location: requesting it, showing or
 * dismissing permission dialogs, and going to app settings.
 */
package com.obdato.feature.search.presentation.model.events

import com.google.accompanist.permissions.MultiplePermissionsState

sealed interface SearchCurrentLocationUiEvent {
    data object OnRequestCurrentLocation : SearchCurrentLocationUiEvent
    /**
     * Carries the Accompanist multiple-permissions state to whoever handles the event; it may be
     * null.
     */
    data class OnShowMissingPermissionsDialog(
        val permissionsState: MultiplePermissionsState?
    ) :
        SearchCurrentLocationUiEvent
    data object OnDismissDialog : SearchCurrentLocationUiEvent
    data object OnShowAppSettingsDialog : SearchCurrentLocationUiEvent
    data object OnOpenAppSettings : SearchCurrentLocationUiEvent
}
