package com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle

/**
 * Default implementation of [WebViewLifecycleObserverOutputs] that holds lifecycle hooks.
 */
internal data class WebViewLifecycleObserverOutputsImpl(
    override val onPause: () -> Unit,
    override val onResume: () -> Unit,
) : WebViewLifecycleObserverOutputs
