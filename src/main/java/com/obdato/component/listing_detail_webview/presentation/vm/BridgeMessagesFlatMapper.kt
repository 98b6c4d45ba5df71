/*
 * Turns each UI state into the bridge-message flow to follow. Messages come from the view model's
 * observe use case only while the web view is Active and not paused; any other state yields an
 * empty flow.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
import com.obdato.component.listing_detail_webview.presentation.model.states.WebViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Flat map implementation for transforming UI state to bridge messages flow.
 */
class BridgeMessagesFlatMapper(
    private val viewModel: ListingDetailWebViewViewModel
) {
    suspend fun FlowCollector<WebMessageData>.invoke(state: ListingDetailHWebUiState) {
        // emitAll suspends until the chosen flow completes. An empty flow completes at once, so a
        // paused or inactive state emits nothing.
        emitAll(
            when (val webViewState = state.webViewState) {
                is WebViewState.Active -> {
                    if (!webViewState.isPaused) {
                        viewModel.observeBridgeMessagesUseCase()
                    } else {
                        emptyFlow()
                    }
                }
                else -> emptyFlow()
            }
        )
    }
}
