package com.obdato.component.listing_detail_webview.presentation.ui.webview.config

/**
 * WebView JavaScript Configuration
 */
data class JavaScriptConfig(
    val pageLoadedScript: String? = null,
    val onDemandScript: ScriptRequest? = null,
)
