/*
 * Supplies a tracking dispatcher that accepts any TrackingEvent and discards it.
 */
package com.obdato.component.listing_detail_webview.domain.model.tracking

val noOpDispatcher: (TrackingEvent) -> Unit = ::ignoreEvent

private fun ignoreEvent(@Suppress("UNUSED_PARAMETER") event: TrackingEvent) = Unit
