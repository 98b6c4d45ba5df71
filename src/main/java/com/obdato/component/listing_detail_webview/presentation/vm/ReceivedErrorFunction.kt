/*
 * Adapts a two-argument error callback to the view model. Both the WebResourceError and the URL
 * may be null and are passed on unchanged.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

import android.webkit.WebResourceError

/**
 * Function2 implementation for handling onReceivedError callback.
 */
class ReceivedErrorFunction(
    private val viewModel : ListingDetailWebViewViewModel
) : (WebResourceError?, String?) -> Unit {
    override operator fun invoke(error: WebResourceError?, url: String?) {
        viewModel.onReceivedError(error, url)
    }
}
