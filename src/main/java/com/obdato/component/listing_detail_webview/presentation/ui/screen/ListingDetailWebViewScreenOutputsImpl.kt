/*
 * Carries the onDismiss callback as a data class implementing ListingDetailWebViewScreenOutputs.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.screen

data class ListingDetailWebViewScreenOutputsImpl(
    override val onDismiss: () -> Unit,
) : ListingDetailWebViewScreenOutputs
