package com.obdato.component.listing_detail_webview.presentation.ui.dialog

/**
 * Implementation of [ListingDetailWebViewDialogOutputs].
 *
 * @property onDismiss Callback when the dialog should be dismissed
 */
internal data class ListingDetailWebViewDialogOutputsImpl(
    override val onDismiss: () -> Unit,
) : ListingDetailWebViewDialogOutputs
