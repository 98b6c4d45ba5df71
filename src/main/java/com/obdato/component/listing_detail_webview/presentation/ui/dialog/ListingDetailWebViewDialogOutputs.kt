/*
 * Callback the dialog invokes on back taps and dismiss requests.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.dialog

interface ListingDetailWebViewDialogOutputs {
    val onDismiss: () -> Unit
}
