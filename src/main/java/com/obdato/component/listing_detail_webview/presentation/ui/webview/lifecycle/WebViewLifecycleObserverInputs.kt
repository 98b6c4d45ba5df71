package com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle

import com.obdato.component.listing_detail_webview.presentation.ui.webview.state.WebViewLifecycleState

/**
 * Defines the inputs for the [WebViewLifecycleObserver] signature.
 */
internal interface WebViewLifecycleObserverInputs {
    /**
     * Receives every lifecycle event, including ones without a hook, before the pause and resume
     * hooks run.
     */
    val lifecycleState: WebViewLifecycleState
}
