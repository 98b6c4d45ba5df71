/*
 * Maps the result of a current-location lookup to the location permission dialog state in the UI
 * state, and for some results also reloads the default view or changes the view mode.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.states.LocationPermissionDialogState
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.geolocation.CurrentLocationResult
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import kotlinx.coroutines.flow.update

internal fun SearchViewModel.handleCurrentLocationResult(
    result: CurrentLocationResult
) {
    val dialogState = when (result) {
        is CurrentLocationResult.OnSuccess -> {
            // A view mode from a deeplink means a successful lookup also loads the default view.
            if (searchManager.state.value.viewModeFromDeeplink != null) {
                loadDefaultView()
            }
            LocationPermissionDialogState.None
        }

        is CurrentLocationResult.OnMissingPermissions -> {
            // Without permission, the list view switches to the map unless the filters are in
            // for-rent mode; other modes stay.
            if (uiState.value.viewMode == SearchResultsPageViewMode.LIST &&
                searchManager.state.value.filters.searchPropertyStatusMode != SearchPropertyStatus.FOR_RENT
            ) {
                mutableUiState.update {
                    it.copy(viewMode = SearchResultsPageViewMode.MAP)
                }
            }
            LocationPermissionDialogState.ShowOnMissingPermissions
        }

        is CurrentLocationResult.OnFailed ->
            LocationPermissionDialogState.ShowOnLocationFailed(
                result.message ?: "Location request failed"
            )

        is CurrentLocationResult.OnNotInUSA ->
            LocationPermissionDialogState.ShowOnNotInUSA

        else -> LocationPermissionDialogState.None
    }

    // Every branch, including the fallback, reaches this point, so None clears any earlier dialog.
    mutableUiState.update {
        it.copy(
            locationPermissionDialogState = dialogState
        )
    }
}
