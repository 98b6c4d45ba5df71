package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember

import androidx.compose.runtime.State

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent

/**
 * Contract for remember WebView client outputs.
 *
 * @property callbacks [State<WebViewCallbacks>] holding the latest callback references.
 * @property trackingDispatcher Dispatcher for tracking callbacks.
 */
public interface RememberWebViewClientOutputs {
    /**
     * Reading the value at call time picks up callbacks replaced after the client was created.
     */
    public val callbacks: State<WebViewCallbacks>
    public val trackingDispatcher: (TrackingEvent) -> Unit
}
