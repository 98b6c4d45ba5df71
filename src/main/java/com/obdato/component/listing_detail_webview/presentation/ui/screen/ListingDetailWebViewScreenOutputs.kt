/*
 * Defines the single dismiss callback that the screen invokes on back.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.screen

interface ListingDetailWebViewScreenOutputs {
    val onDismiss: () -> Unit
}
