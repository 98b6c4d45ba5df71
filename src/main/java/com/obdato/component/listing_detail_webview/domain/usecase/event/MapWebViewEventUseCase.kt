/*
 * Contract that turns a typed WebView event into the action the host should take. It suspends, so
 * callers need a coroutine.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.obdato.component.listing_detail_webview.domain.model.ProcessWebEventResult
import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent

interface MapWebViewEventUseCase {
    suspend fun mapToWebViewEvent(event: ListingDetailWebViewEvent): ProcessWebEventResult
}
