package com.obdato.component.listing_detail_webview.presentation.vm

/**
 * Function0 implementation for handling pause callback.
 */
class PauseFunction(
    private val viewModel: ListingDetailWebViewViewModel
) : () -> Unit {
    /**
     * Forwards every call to the view model; nothing here filters repeated pauses.
     */
    override fun invoke() {
        viewModel.onPause()
    }
}
