/*
 * Forwards the page-finished callback, with its possibly null URL, to the view model's
 * onPageFinished.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

/**
 * Function implementation for handling onPageFinished callback.
 */
class PageFinishedFunction(
    private val viewModel: ListingDetailWebViewViewModel
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        viewModel.onPageFinished(url)
    }
}
