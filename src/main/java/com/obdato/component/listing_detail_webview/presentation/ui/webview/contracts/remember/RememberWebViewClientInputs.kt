package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember

import androidx.compose.runtime.State

/**
 * Contract for remember WebView client input dependencies.
 *
 * @property callbacks [State<WebViewCallbacks>] providing the latest callback references.
 */
public interface RememberWebViewClientInputs {
    /**
     * Held as State so a long-lived client reads the latest callbacks without being recreated.
     */
    public val callbacks: State<WebViewCallbacks>
}
