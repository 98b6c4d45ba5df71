/*
 * A ListingDetailWebViewEvent whose type defaults to a fixed string and url to null.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

data class UnknownMessageReceivedEvent(
    override val url: String? = null,
    val type: String = "unknownMessageReceived",
) : ListingDetailWebViewEvent {
    companion object
}
