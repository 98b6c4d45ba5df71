/*
 * Sealed root event type, so every implementation must supply a nullable url.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

sealed interface ListingDetailWebViewEvent {
    val url: String?
}
