package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember

import androidx.compose.runtime.State

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.JavaScriptConfig

/**
 * Data model for [RememberWebViewClientInputs] contract.
 */
internal data class RememberWebViewClientInputsImpl(
    override val javaScriptConfig: State<JavaScriptConfig>,
) : RememberWebViewClientInputs
