package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.ScriptRequest

/**
 * Parameters for updating an existing WebView.
 *
 * @property scriptRequest Script request with markers.
 * @property lastProcessedScriptId ID of last processed script.
 * @property onScriptProcessed Callback when script processing completes.
 * @property onScriptResult Callback for script evaluation results.
 */
internal data class WebViewUpdateParams(
    val scriptRequest: ScriptRequest?,
    val lastProcessedScriptId: Long?,
    val onScriptProcessed: (Long) -> Unit,
    val onScriptResult: (WebViewScriptResult) -> Unit,
)
