package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io

import android.webkit.WebResourceError

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent

/**
 * Callback outputs for WebViewContainer composable.
 */
interface WebViewContainerOutputs {
    val onPageStarted: (String?) -> Unit
    val onPageFinished: (String?) -> Unit
    val onReceivedError: (WebResourceError?, String?) -> Unit
    /**
     * The only callback that returns a value; the default implementation answers false for every
     * URL.
     */
    val onShouldOverrideUrlLoading: (String) -> Boolean
    val onPageCommitVisible: () -> Unit
    val onJavaScriptResult: (String) -> Unit
    val onPause: () -> Unit
    val onResume: () -> Unit
    val onKasadaBlocked: () -> Unit

    val onBridgeUnavailable: () -> Unit

    val onOpenNewWindow: (String) -> Unit

    /**
     * Defaults to noOpDispatcher; every other default callback does nothing.
     */
    val trackingDispatcher: (TrackingEvent) -> Unit
}
