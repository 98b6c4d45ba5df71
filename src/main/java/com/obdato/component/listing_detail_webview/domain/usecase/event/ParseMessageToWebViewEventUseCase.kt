package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent

/**
 * The shown implementation returns an event for null or malformed input rather than throwing.
 */
interface ParseMessageToWebViewEventUseCase {
    /**
     * Parse a web message string into a ListingDetailWebViewEvent.
     *
     * @param message The JSON message string from the web view
     * @return ListingDetailWebViewEvent representing the parsed message
     */
    operator fun invoke(message: String?): ListingDetailWebViewEvent
}
