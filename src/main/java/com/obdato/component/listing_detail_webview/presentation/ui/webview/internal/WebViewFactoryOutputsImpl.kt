package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

/**
 * Default implementation of [WebViewFactoryOutputs].
 */
internal data class WebViewFactoryOutputsImpl(
    override val onPopupUrl: (String) -> Unit,
    override val onBridgeUnavailable: () -> Unit,
) : WebViewFactoryOutputs
