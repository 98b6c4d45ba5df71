package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState

/**
 * Use case for generating error UI state data.
 */
interface GenerateHideErrorStateDataUseCase {
    /**
     * Creates UI state data for error scenario.
     *
     * @param currentUiState Current UI state to update
     * @return Updated UI state data
     */
    fun createHideErrorState(
        currentUiState: ListingDetailHWebUiState
    ): HideStateData
}
