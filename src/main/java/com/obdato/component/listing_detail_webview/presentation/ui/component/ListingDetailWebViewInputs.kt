/*
 * Contract for ListingDetailWebView: webViewInputs feed the WebView container, and isLoading true
 * overlays a full-size shimmer on it.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs

/**
 * ListingDetailWebView inputs.
 * Fields: WebViewContainerInputs, isLoading.
 */
interface ListingDetailWebViewInputs {
    val webViewInputs: WebViewContainerInputs
    val isLoading: Boolean
}
