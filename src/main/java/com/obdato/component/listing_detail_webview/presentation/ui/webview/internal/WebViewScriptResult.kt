package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

/**
 * The value an on-demand script returned, as evaluateJavascript hands it back (JSON text).
 *
 * @property scriptId ID of the script request that produced it.
 * @property result The script's result, null when the WebView returned none.
 */
internal data class WebViewScriptResult(
    val scriptId: Long,
    val result: String?,
)
