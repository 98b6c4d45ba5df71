package com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle

import com.obdato.component.listing_detail_webview.presentation.ui.webview.state.WebViewLifecycleState

/**
 * Default implementation of [WebViewLifecycleObserverInputs].
 */
internal data class WebViewLifecycleObserverInputsImpl(
    override val lifecycleState: WebViewLifecycleState,
) : WebViewLifecycleObserverInputs
