/*
 * Plain data holder for those inputs; neither field has a default, so callers must supply both.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs

data class ListingDetailWebViewInputsImpl(
    override val webViewInputs: WebViewContainerInputs,
    override val isLoading: Boolean
) : ListingDetailWebViewInputs
