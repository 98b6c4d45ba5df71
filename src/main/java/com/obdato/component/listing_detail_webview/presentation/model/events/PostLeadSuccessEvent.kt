/*
 * Reports a submitted lead's contact details, listing location, price, placement and event name as
 * an analytics event, with every field nullable.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

/**
 * listingPrice is the only numeric field, and its currency is kept apart as text.
 */
data class PostLeadSuccessEvent(
    val fromName: String?,
    val fromEmail: String?,
    val fromFormattedPhone: String?,
    val propertyId: String?,
    val listingId: String?,
    val propertyStatus: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val listingPrice: Int?,
    val leadGuid: String?,
    val leadPlacement: String?,
    val currency: String?,
    val leadEventName: String?,
    override val url: String?
) : AnalyticsEvent
