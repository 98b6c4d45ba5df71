package com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle

/**
 * Defines the outputs for the [WebViewLifecycleObserver] signature.
 */
internal interface WebViewLifecycleObserverOutputs {
    /**
     * Both run after lifecycleState has received the same event.
     */
    val onPause: () -> Unit
    val onResume: () -> Unit
}
