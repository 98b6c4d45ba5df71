/*
 * Closed set of location-permission dialog states: None shows no dialog, and each other case picks
 * one dialog to display.
 */
package com.obdato.feature.search.presentation.model.states

sealed class LocationPermissionDialogState() {
    data object None : LocationPermissionDialogState()
    data object ShowOnMissingPermissions : LocationPermissionDialogState()
    data object ShowOnAppSettings : LocationPermissionDialogState()
    data object ShowOnNotInUSA : LocationPermissionDialogState()

    /**
     * The only case that carries data, the failure message to show.
     */
    data class ShowOnLocationFailed(val errorMessage: String) : LocationPermissionDialogState()
}
