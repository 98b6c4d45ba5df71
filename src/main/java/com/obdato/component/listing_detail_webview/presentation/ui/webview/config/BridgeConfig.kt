package com.obdato.component.listing_detail_webview.presentation.ui.webview.config

import androidx.webkit.WebViewCompat

/**
 * WebView Bridge Configuration
 */
data class BridgeConfig(
    val bridgeName: String,
    val bridge: WebViewCompat.WebMessageListener,
    val allowedOrigins: Set<String>,
)
