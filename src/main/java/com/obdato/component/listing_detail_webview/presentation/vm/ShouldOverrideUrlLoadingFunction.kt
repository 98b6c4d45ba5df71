/*
 * Passes each URL to the view model and returns its Boolean decision unchanged, so the view model
 * alone decides whether the load is overridden.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

/**
 * Function1 implementation for handling shouldOverrideUrlLoading callback.
 */
class ShouldOverrideUrlLoadingFunction(
    private val viewModel: ListingDetailWebViewViewModel
) : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        return viewModel.onShouldOverrideUrlLoading(url)
    }
}
