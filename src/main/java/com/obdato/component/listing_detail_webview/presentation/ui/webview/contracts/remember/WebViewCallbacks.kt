package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember

import android.webkit.WebResourceError

/**
 * The page callbacks the remembered web view client hands its events to; the container's outputs
 * implement it.
 */
interface WebViewCallbacks {
    val onPageStarted: (String?) -> Unit
    val onPageFinished: (String?) -> Unit
    val onReceivedError: (WebResourceError?, String?) -> Unit
    val onShouldOverrideUrlLoading: (String) -> Boolean
    val onPageCommitVisible: () -> Unit
    val onJavaScriptResult: (String) -> Unit
    val onKasadaBlocked: () -> Unit
}
