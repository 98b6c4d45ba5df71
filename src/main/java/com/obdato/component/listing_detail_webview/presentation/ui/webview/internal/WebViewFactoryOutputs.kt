package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

/**
 * Output lambdas surfaced by [WebViewFactoryParams] for popup and bridge-availability handling.
 */
internal interface WebViewFactoryOutputs {
    /**
     * Receives the first URL a page-opened popup tries to load.
     */
    public val onPopupUrl: (String) -> Unit
    public val onBridgeUnavailable: () -> Unit
}
