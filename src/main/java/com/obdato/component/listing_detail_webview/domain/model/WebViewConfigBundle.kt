/*
 * Groups the request headers with the functionality, security and bridge configurations, so one
 * value carries every setting needed to set up the web view.
 */
package com.obdato.component.listing_detail_webview.domain.model

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.BridgeConfig
import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.FunctionalityConfig
import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.SecurityConfig

data class WebViewConfigBundle(
    val requestHeaders: Map<String, String>,
    val functionalityConfig: FunctionalityConfig,
    val securityConfig: SecurityConfig,
    val bridgeConfig: BridgeConfig
)
