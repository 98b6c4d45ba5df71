package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io

import android.webkit.WebResourceError

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.model.tracking.noOpDispatcher

/**
 * Implementation of WebViewContainerOutputs interface.
 */
data class WebViewContainerOutputsImpl(
    override val onPageStarted: (String?) -> Unit = { },
    override val onPageFinished: (String?) -> Unit = { },
    override val onReceivedError: (WebResourceError?, String?) -> Unit = { _, _ -> },
    override val onShouldOverrideUrlLoading: (String) -> Boolean = { false },
    override val onPageCommitVisible: () -> Unit = { },
    override val onJavaScriptResult: (String) -> Unit = { },
    override val onPause: () -> Unit = {},
    override val onResume: () -> Unit = {},
    override val onKasadaBlocked: () -> Unit = {},
    override val onBridgeUnavailable: () -> Unit = { },
    override val onOpenNewWindow: (String) -> Unit = { },
    override val trackingDispatcher: (TrackingEvent) -> Unit = noOpDispatcher
) : WebViewContainerOutputs
