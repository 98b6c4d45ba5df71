/*
 * Sealed marker for analytics events; implementers must share this package and module.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

sealed interface AnalyticsEvent : ListingDetailWebViewEvent
