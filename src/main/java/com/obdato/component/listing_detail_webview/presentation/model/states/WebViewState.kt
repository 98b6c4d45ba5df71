/*
 * Models the web view as one of three states: Stopped, Active or Error.
 */
package com.obdato.component.listing_detail_webview.presentation.model.states

import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerOutputs

sealed interface WebViewState {
    data object Stopped : WebViewState

    /**
     * Only Active holds the container inputs and outputs; isLoading must be passed, while isPaused
     * and kasadaBlockDetected default to false.
     */
    data class Active(
        val webViewInputs: WebViewContainerInputs,
        val webViewOutputs: WebViewContainerOutputs,
        val isLoading: Boolean,
        val isPaused: Boolean = false,
        val kasadaBlockDetected: Boolean = false,
    ) : WebViewState

    data object Error : WebViewState
}
