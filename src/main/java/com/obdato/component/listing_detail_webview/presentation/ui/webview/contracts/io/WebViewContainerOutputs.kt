/*
 * Declares the callbacks a web view container reports through. It extends WebViewCallbacks with
 * pause, resume, bridge-unavailable, new-window and tracking hooks, and redeclares the interface's
 * other properties with the same types.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io

import android.webkit.WebResourceError

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember.WebViewCallbacks

/**
 * Callback outputs for WebViewContainer composable.
 */
interface WebViewContainerOutputs : WebViewCallbacks {
    override val onPageStarted: (String?) -> Unit
    override val onPageFinished: (String?) -> Unit
    override val onReceivedError: (WebResourceError?, String?) -> Unit
    /**
     * The only callback that returns a value; the data class implementation defaults it to false.
     */
    override val onShouldOverrideUrlLoading: (String) -> Boolean
    override val onPageCommitVisible: () -> Unit
    override val onJavaScriptResult: (String) -> Unit
    val onPause: () -> Unit
    val onResume: () -> Unit
    override val onKasadaBlocked: () -> Unit

    val onBridgeUnavailable: () -> Unit

    val onOpenNewWindow: (String) -> Unit

    /**
     * The data class implementation defaults this to noOpDispatcher.
     */
    val trackingDispatcher: (TrackingEvent) -> Unit
}
