package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent

/**
 * Use case for parsing URL to Event.
 */
interface ParseUrlToWebViewEventUseCase {
    /**
     * Always returns an event. URLs that fail to parse still open in the external browser.
     */
    operator fun invoke(url: String): ListingDetailWebViewEvent
}
