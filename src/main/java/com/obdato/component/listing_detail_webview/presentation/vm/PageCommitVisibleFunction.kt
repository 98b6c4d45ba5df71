package com.obdato.component.listing_detail_webview.presentation.vm

/**
 * Function0 implementation for handling page commit visible callback.
 */
class PageCommitVisibleFunction(
    private val viewModel: ListingDetailWebViewViewModel
) : () -> Unit {
    /**
     * Carries no arguments; the view model learns only that the event happened.
     */
    override fun invoke() {
        viewModel.onPageCommitVisible()
    }
}
