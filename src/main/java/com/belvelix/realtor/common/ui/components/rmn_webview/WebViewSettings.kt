/*
 * Holds the options for a WebView component as one data class whose fields all have defaults, so
 * callers name only what differs; the script and evaluated-data fields are nullable.
 */
package com.belvelix.realtor.common.ui.components.rmn_webview

data class WebViewSettings(
    val initialUrl: String = "",
    val dataToEvaluate: String? = null,
    val bridgeName: String = "",
    val domStorageEnabled: Boolean = true,
    val builtInZoomControls: Boolean = false,
    val allowFileAccess: Boolean = false,
    val allowContentAccess: Boolean = false,
    val mediaPlaybackRequiresUserGesture: Boolean = false,
    val setGeolocationEnabled: Boolean = false,
    val onPageLoadScript: String? = null,
    val onDisposeScript: String? = null,
    val additionalHeaders: Map<String, String> = mapOf()
)
