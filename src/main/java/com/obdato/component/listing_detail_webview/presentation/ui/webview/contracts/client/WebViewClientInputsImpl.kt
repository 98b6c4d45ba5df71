package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.JavaScriptConfig

/**
 * Data model for [WebViewClientInputs].
 */
data class WebViewClientInputsImpl(
    override val getJavaScriptConfig: () -> JavaScriptConfig,
) : WebViewClientInputs
