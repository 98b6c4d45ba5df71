package com.obdato.component.listing_detail_webview.domain.usecase.security

import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent

/**
 * Events with a null URL come back unchanged, so only events that carry a URL can be replaced.
 */
fun interface ValidateAndTransformWebViewEventUseCase {
    /**
     * Validates the URL of [event], if it carries one, and returns either [event] itself
     * or a replacement event when the URL is unsafe.
     */
    fun transform(event: ListingDetailWebViewEvent): ListingDetailWebViewEvent
}
