package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
import kotlinx.coroutines.flow.Flow

/**
 * Domain/business-layer use case for managing hide/unhide listing operations.
 */
interface HandleHideClickUseCase {
    /**
     * Executes the hide/unhide operation and reports the resulting UI state.
     *
     * @param propertyIndex The unique identifier for the listing being hidden/unhidden
     * @param currentUiState The current UI state before the operation
     * @param snackbarActionCallback Callback for snackbar actions
     * @return Flow of the UI states after the operation; each one's snackbar is shown once it is emitted
     */
    fun handleHideClick(
        propertyIndex: PropertyIndex,
        currentUiState: ListingDetailHWebUiState,
        snackbarActionCallback: () -> Unit,
    ): Flow<ListingDetailHWebUiState>
}
