/*
 * Builds analytics events from decoded web messages. The event type picks a builder, and that
 * builder copies fields from the matching payload subtype into the event.
 */
package com.obdato.component.listing_detail_webview.domain.mapper.web

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.WebMessagePayload
import com.obdato.component.listing_detail_webview.presentation.model.events.AnalyticsEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent

/**
 * Converts an AnalyticsEventType to an AnalyticsEvent using data from WebMessageData.
 */
fun AnalyticsEventType.toAnalyticsEvent(data: WebMessageData): AnalyticsEvent {
    return when (this) {
        // The when has no else branch, so adding an enum constant forces a new branch here.
        AnalyticsEventType.POST_LEAD_SUCCESS -> toPostLeadSuccessEvent(data)
    }
}

/**
 * Private helper function for creating PostLeadSuccessEvent.
 */
private fun toPostLeadSuccessEvent(data: WebMessageData): PostLeadSuccessEvent {
    // Safe cast: if the payload is null or another subtype, every event field is null, but an
    // event is still returned rather than failing.
    val payload = data.payload as? WebMessagePayload.PostLeadSuccess
    // fromFormattedPhone takes the payload's formatted phone, not a raw number.
    return PostLeadSuccessEvent(
        fromName = payload?.fromName,
        fromEmail = payload?.fromEmail,
        fromFormattedPhone = payload?.fromFormattedPhone,
        propertyId = payload?.propertyId,
        listingId = payload?.listingId,
        propertyStatus = payload?.propertyStatus,
        city = payload?.city,
        state = payload?.state,
        zip = payload?.zip,
        listingPrice = payload?.listingPrice,
        leadGuid = payload?.leadGuid,
        leadPlacement = payload?.leadPlacement,
        currency = payload?.currency,
        leadEventName = payload?.leadEventName,
        url = payload?.url
    )
}
