package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.JavaScriptConfig

/**
 * Inputs flow into the client; WebViewClientOutputs carries events back out.
 */
interface WebViewClientInputs {
    /**
     * Read on every page finish, so the client runs the latest page-loaded script.
     */
    val getJavaScriptConfig: () -> JavaScriptConfig
}
