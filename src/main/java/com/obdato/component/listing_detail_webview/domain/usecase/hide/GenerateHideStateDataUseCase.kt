package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState

/**
 * Use case for generating UI state data.
 */
interface GenerateHideStateDataUseCase {
    /**
     * Creates UI state data for success scenario.
     *
     * @param currentUiState Current UI state to update
     * @param newHiddenState The new hidden state (true = hidden, false = unhidden)
     * @param snackbarActionCallback Callback for snackbar actions
     * @return Updated UI state data
     */
    fun createHideState(
        currentUiState: ListingDetailHWebUiState,
        newHiddenState: Boolean,
        snackbarActionCallback: () -> Unit
    ): HideStateData
}
