package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client

/**
 * Every pageUrl parameter is nullable, so handlers must accept null; only
 * onShouldOverrideUrlLoading returns a value.
 */
interface WebViewClientOutputs {
    // Lifecycle Events
    val onPageStarted: (pageUrl: String?) -> Unit
    val onPageFinished: (pageUrl: String?) -> Unit

    // Loading Events
    val onPageCommitVisible: () -> Unit

    // Error Events
    val onReceivedError: (error: RealtorError, pageUrl: String?) -> Unit

    // Navigation Events
    val onShouldOverrideUrlLoading: (pageUrl: String?) -> Boolean

    // JavaScript Events
    val onJavaScriptResult: (result: String?) -> Unit

    // Kasada Events
    val onKasadaBlocked: () -> Unit

}
