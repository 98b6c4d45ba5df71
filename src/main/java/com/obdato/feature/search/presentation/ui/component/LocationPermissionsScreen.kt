/*
 * Requests coarse and fine location permission through RequestPermissionComponent and turns the
 * result into SearchCurrentLocationUiEvent callbacks. It also shows one alert dialog picked from
 * the dialog state the caller passes in. A LaunchedEffect copies that state into the local
 * dialogState, and dialogState decides which CurrentLocationAlertDialog to draw.
 * ShowOnMissingPermissions draws no dialog and instead sends an event carrying the latest
 * permission state taken from the component. Dialog buttons only send events, so a dialog closes
 * when the caller passes a new state.
 */
package com.obdato.feature.search.presentation.ui.component

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.belvelix.realtor.common.ui.components.dialog.CurrentLocationAlertDialog
import com.belvelix.realtor.common.ui.components.requestpermissions.RequestPermissionComponent
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchCurrentLocationUiEvent
import com.obdato.feature.search.presentation.model.states.LocationPermissionDialogState

@ExperimentalPermissionsApi
@Composable
internal fun LocationPermissionsScreen(
    onUiEvent: (SearchCurrentLocationUiEvent) -> Unit,
    locationPermissionDialogState: LocationPermissionDialogState,
) {
    // Stays null until RequestPermissionComponent first calls onMultiplePermissionState, so the
    // missing-permissions event can carry null.
    var permissionsState by remember { mutableStateOf<MultiplePermissionsState?>(null) }

    // Both permissions go in one request, so the result map can hold an entry for each.
    val permissions = buildList {
        add(Manifest.permission.ACCESS_COARSE_LOCATION)
        add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    RequestPermissionComponent(
        permissions = permissions,
        onPermissionsResult = { permissionsMap ->
            if (permissionsMap.isNotEmpty()) {
                // A single denial is enough to go to the app settings dialog, for example {COARSE:
                // true, FINE: false} sends OnShowAppSettingsDialog.
                if (permissionsMap.values.all { it }) {
                    // Permission granted
                    onUiEvent(SearchCurrentLocationUiEvent.OnRequestCurrentLocation)
                } else {
                    // Open Permission Custom Dialog
                    onUiEvent(SearchCurrentLocationUiEvent.OnShowAppSettingsDialog)
                }
            } else {
                // An empty result map is handled the same as a full grant and asks for the current
                // location.
                onUiEvent(SearchCurrentLocationUiEvent.OnRequestCurrentLocation)
            }
        },
        onMultiplePermissionState = {
            permissionsState = it
        }
    )

    // Starts as None, so no dialog is drawn until the effect has run for the first time.
    var dialogState by remember { mutableStateOf<LocationPermissionDialogState>(LocationPermissionDialogState.None) }

    // Keyed on the passed state, so it runs again only when the caller supplies a value that
    // differs from the last one.
    LaunchedEffect(locationPermissionDialogState) {
        when(locationPermissionDialogState) {
            // permissionsState can still be null here if the component has not yet reported its
            // state.
            LocationPermissionDialogState.ShowOnMissingPermissions -> { onUiEvent(SearchCurrentLocationUiEvent.OnShowMissingPermissionsDialog(permissionsState)) }
            else -> {}
        }

        // ShowOnMissingPermissions maps to None because the event above is its only reaction.
        // ShowOnLocationFailed is rebuilt with the same errorMessage.
        dialogState = when(locationPermissionDialogState) {
            is LocationPermissionDialogState.ShowOnAppSettings -> LocationPermissionDialogState.ShowOnAppSettings
            is LocationPermissionDialogState.ShowOnLocationFailed -> LocationPermissionDialogState.ShowOnLocationFailed(errorMessage = locationPermissionDialogState.errorMessage)
            is LocationPermissionDialogState.ShowOnNotInUSA -> LocationPermissionDialogState.ShowOnNotInUSA
            is LocationPermissionDialogState.ShowOnMissingPermissions, is LocationPermissionDialogState.None -> LocationPermissionDialogState.None
        }
    }

    // dialogState is a delegated property, so Kotlin cannot smart-cast it, and the failed branch
    // below needs an explicit cast.
    when(dialogState) {
        is LocationPermissionDialogState.ShowOnAppSettings -> {
            // Yes sends OnOpenAppSettings first and then OnDismissDialog.
            CurrentLocationAlertDialog(
                title = stringResource(id = R.string.location_permission_dialog_title),
                description = stringResource(id = R.string.location_permission_dialog_description),
                onDismissButtonClicked = { onUiEvent(SearchCurrentLocationUiEvent.OnDismissDialog) },
                onNoButtonClicked = { onUiEvent(SearchCurrentLocationUiEvent.OnDismissDialog) },
                onYesButtonClicked = {
                    onUiEvent(SearchCurrentLocationUiEvent.OnOpenAppSettings)
                    onUiEvent(SearchCurrentLocationUiEvent.OnDismissDialog)
                },
            )
        }
        is LocationPermissionDialogState.ShowOnLocationFailed -> {
            // Show an alert notifying the user that we are unable to find their current location.
            CurrentLocationAlertDialog(
                title = (dialogState as LocationPermissionDialogState.ShowOnLocationFailed).errorMessage,
                onDismissButtonClicked = { onUiEvent(SearchCurrentLocationUiEvent.OnDismissDialog) },
                onNoButtonClicked = { onUiEvent(SearchCurrentLocationUiEvent.OnDismissDialog) },
            )
        }
        is LocationPermissionDialogState.ShowOnNotInUSA -> {
            // Show an alert indicating to the user that app does not support locations outside of the United States.
            CurrentLocationAlertDialog(
                title = stringResource(id = R.string.location_not_in_usa_message),
                onDismissButtonClicked = { onUiEvent(SearchCurrentLocationUiEvent.OnDismissDialog) },
                onNoButtonClicked = { onUiEvent(SearchCurrentLocationUiEvent.OnDismissDialog) },
            )
        }
        else -> { /* None */ }
    }
}
