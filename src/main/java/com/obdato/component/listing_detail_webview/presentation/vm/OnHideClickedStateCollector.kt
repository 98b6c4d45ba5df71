/*
 * Copies each emitted UI state straight into the view model's _uiState, replacing whatever value
 * it held before.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for onHideClicked state updates.
 */
class OnHideClickedStateCollector(
    private val viewModel: ListingDetailWebViewViewModel
) : FlowCollector<ListingDetailHWebUiState> {
    /**
     * emit only delegates to applyState, so collecting a state flow with this collector mirrors
     * every state into the view model.
     */
    override suspend fun emit(value: ListingDetailHWebUiState) = applyState(value)

    private suspend fun applyState(state: ListingDetailHWebUiState) {
        viewModel.apply {
            _uiState.value = state
        }
    }
}
