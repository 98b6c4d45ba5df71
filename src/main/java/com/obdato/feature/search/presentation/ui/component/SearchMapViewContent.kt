/*
 * Shows the search map with location-permission handling, and sends OnSearchMapViewRendered once
 * when it first appears. The map fragment gets a PermissionLocationCallback through
 * attachPermissionCallback and hands back a success callback, which is stored in `callback`. A
 * request from the fragment launches the system permission request through `permissionsState`. The
 * result goes to onLocationPermissionsResult, which either raises the saveable dialog flag or
 * calls the stored success callback. The dialog flag, the denied flag and the message are kept
 * with rememberSaveable, and the top-level helpers change them.
 */
package com.obdato.feature.search.presentation.ui.component

import android.Manifest
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.MultiplePermissionsState
import com.belvelix.realtor.common.ui.components.dialog.SearchMapAlertDialogs
import com.belvelix.realtor.common.ui.components.requestpermissions.RequestPermissionComponent
import com.belvelix.searchresults.R
import com.belvelix.searchresults.SearchResultsMapFragment
import com.belvelix.searchresults.SearchResultsMapFragment.PermissionLocationCallback
import com.belvelix.searchresults.SearchResultsMapFragment.SearchResultsMapScreenLocationRequestCallback
import com.belvelix.searchresults.extensions.xGoToAppSettings
import com.belvelix.searchresults.ui.interop.SearchResultsMapScreen
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState

@Composable
fun SearchMapViewContent(
    uiState: SearchUiState,
    searchMapEvents: (SearchUiEvent) -> Unit,
    mapBottomPadding: Float
){
    // Keyed on Unit, this runs once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit){
        searchMapEvents(SearchUiEvent.OnSearchMapViewRendered)
    }

    when(uiState.searchResultContainerState){
        is SearchResultContainerState.Loading-> {

        }
        is SearchResultContainerState.NoResult-> {

        }
        is SearchResultContainerState.Success-> {

        }
    }
    val context = LocalContext.current
    // The flag is a MutableState object rather than a delegate, so the helpers below can read and
    // set it.
    val permissionDialogShown = rememberSaveable { createPermissionFlagState() }
    var permissionDenied by rememberSaveable { mutableStateOf(false) }
    val defaultPermissionMessage = stringResource(id = R.string.denied_location_permission_message)
    // Starts as the default text; requestLocationFailed replaces it with the exception message
    // when that message is non-null.
    var permissionMessage by rememberSaveable { mutableStateOf(defaultPermissionMessage) }
    // These are plain locals rather than remembered state; lambdas set them and later callbacks
    // read them through closures.
    var permissionsState: MultiplePermissionsState? = null
    var callback: SearchResultsMapScreenLocationRequestCallback? = null
    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // callbackRef is a lambda, so `callback` is read when the result arrives rather than when this
    // call composes.
    RequestPermissionComponent(
        permissions = permissions,
        onPermissionsResult = { permissionsMap ->
            onLocationPermissionsResult(
                callbackRef = { callback },
                state = permissionDialogShown,
                permissionsMap = permissionsMap
            )
        },
        onMultiplePermissionState = { permissionsState = it }
    )

    // A failure shows the dialog in denied mode. A request is skipped when permissionsState has
    // not been set yet.
    val permissionCallback = object : PermissionLocationCallback {
        override fun requestLocationFailed(exception: Exception) {
            exception.message?.let {
                permissionMessage = it
            }

            setPermissionFlag(permissionDialogShown, true)
            permissionDenied = true
        }

        override fun requestPermissionLocation() {
            permissionsState?.launchMultiplePermissionRequest()
        }
    }

    // On a denial from the permission result map, permissionDenied stays false, so the dialog
    // shows the default text and an open-settings button. After requestLocationFailed, it shows
    // the exception message and no settings button.
    if (isPermissionDialogShown(permissionDialogShown)) {
        val deniedMapPermission = permissionDenied
        SearchMapAlertDialogs(
            alertDialogLabel = if (deniedMapPermission) permissionMessage else defaultPermissionMessage,
            dismissButtonText = if (!deniedMapPermission) stringResource(R.string.request_location_open_settings) else null,
            onConfirmButtonClicked = { hideDeniedDialog(permissionDialogShown) },
            onDismiss = {
                dismissLocationDialog(
                    clearDenied = { permissionDenied = false },
                    state = permissionDialogShown
                )
            },
            onDismissButtonClicked = {
                openAppSettingsFromDialog(
                    context = context,
                    state = permissionDialogShown
                )
            },

            )
    }

    // onUpdate supplies the fragment instance that the permission callback is attached to;
    // mapBottomPadding is passed as the top padding.
    SearchResultsMapScreen(
        onUpdate = { mapFragment ->
            attachPermissionCallback(
                callback = permissionCallback,
                storeCallback = { callback = it },
                fragment = mapFragment
            )

        },
        topPadding = mapBottomPadding.dp
    )

}

internal fun createPermissionFlagState() = mutableStateOf(false)

internal fun isPermissionDialogShown(state: MutableState<Boolean>) = state.value

internal fun setDialogFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The dialog shows only when the map is non-empty and any entry is false. For example,
 * {COARSE=true, FINE=false} shows it, while an empty map or an all-true map calls
 * requestPermissionLocationSuccess instead.
 */
internal fun onLocationPermissionsResult(
    callbackRef: () -> SearchResultsMapScreenLocationRequestCallback?,
    state: MutableState<Boolean>,
    permissionsMap: Map<String, Boolean>
) {
    if (permissionsMap.isNotEmpty() && permissionsMap.any { !it.value }) {
        setDialogFlag(state, true)
    } else {
        callbackRef()?.requestPermissionLocationSuccess()
    }
}

internal fun hideDeniedDialog(state: MutableState<Boolean>) {
    setDialogFlag(state, false)
}

/**
 * Clearing the denied flag makes the next dialog use the default message and offer the settings
 * button again.
 */
internal fun dismissLocationDialog(
    clearDenied: () -> Unit,
    state: MutableState<Boolean>
) {
    setDialogFlag(state, false)
    clearDenied()
}

/**
 * The flag is cleared before leaving for settings, so the dialog is not still showing on return.
 */
internal fun openAppSettingsFromDialog(
    context: Context,
    state: MutableState<Boolean>
) {
    setDialogFlag(state, false)
    context.xGoToAppSettings()
}

/**
 * setPermissionCallback runs before initializeCallbackPermissionSuccess, and the returned
 * callback, which may be null, replaces the stored one.
 */
internal fun attachPermissionCallback(
    callback: PermissionLocationCallback,
    storeCallback: (SearchResultsMapScreenLocationRequestCallback?) -> Unit,
    fragment: SearchResultsMapFragment
) {
    fragment.setPermissionCallback(callback)
    val returnedCallback = fragment.initializeCallbackPermissionSuccess()
    storeCallback(returnedCallback)
    fragment.updateLegendTopMarginForSearch()
}

/**
 * Delegates directly to setDialogFlag.
 */
internal fun setPermissionFlag(state: MutableState<Boolean>, value: Boolean) = setDialogFlag(state, value)
