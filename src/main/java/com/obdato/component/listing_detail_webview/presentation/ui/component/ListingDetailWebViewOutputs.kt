package com.obdato.component.listing_detail_webview.presentation.ui.component

import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerOutputs

/**
 * Outputs for the listing detail webview feature.
 */
interface ListingDetailWebViewOutputs {
    /**
     * The only output this feature exposes to its host.
     */
    val webViewContainerOutputs: WebViewContainerOutputs
}
