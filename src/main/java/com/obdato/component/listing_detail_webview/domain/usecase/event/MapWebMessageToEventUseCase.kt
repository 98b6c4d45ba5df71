/*
 * Contract that turns a raw bridge message into a typed WebView event, never into a failure value.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent

interface MapWebMessageToEventUseCase {
    fun mapToEvent(data: WebMessageData): ListingDetailWebViewEvent
}
