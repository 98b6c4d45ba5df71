/*
 * Asks for a non-null url in a custom tab; the empty companion lets extensions attach.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

data class OpenChromeCustomTabEvent(
    override val url: String
) : ListingDetailWebViewEvent {
    companion object
}
