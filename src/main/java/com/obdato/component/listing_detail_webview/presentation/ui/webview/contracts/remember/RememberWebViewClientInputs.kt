package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember

import androidx.compose.runtime.State

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.JavaScriptConfig

/**
 * Contract for remember WebView client input dependencies.
 *
 * @property javaScriptConfig [State<JavaScriptConfig>] providing the latest script configuration.
 */
public interface RememberWebViewClientInputs {
    /**
     * Held as State so a long-lived client reads the latest configuration without being recreated.
     */
    public val javaScriptConfig: State<JavaScriptConfig>
}
