package com.obdato.component.listing_detail_webview.presentation.vm

/**
 * Function0 implementation for handling resume callback.
 */
class ResumeFunction(
    private val viewModel: ListingDetailWebViewViewModel
) : () -> Unit {
    /**
     * Returns whatever onResume returns, since the body is an expression.
     */
    override operator fun invoke() = viewModel.onResume()
}
