package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client

/**
 * Inputs flow into the client; WebViewClientOutputs carries events back out.
 */
interface WebViewClientInputs {
    val onRetry: () -> Unit
}
