/*
 * Turns a decoded web message into a native component event. The event type picks a builder, which
 * safely casts the payload to its own subtype and fills defaults for missing fields.
 */
package com.obdato.component.listing_detail_webview.domain.mapper.web

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.WebMessagePayload
import com.obdato.component.listing_detail_webview.presentation.model.events.BrowseHomeEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.FlyAroundEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.ShowMapPinEvent

/**
 * Converts a NativeComponentEventType to a NativeComponentEvent using data from WebMessageData.
 */
fun NativeComponentEventType.toNativeComponentEvent(data: WebMessageData): NativeComponentEvent {
    // Each constant has its own builder; a payload of the wrong subtype still yields an event,
    // built from defaults.
    return when (this) {
        NativeComponentEventType.FLY_AROUND -> toFlyAroundEvent(data)
        NativeComponentEventType.SHOW_MAP_PIN -> toShowMapPinEvent(data)
        NativeComponentEventType.BROWSE_HOME -> toBrowseHomeEvent(data)
    }
}

/**
 * Private helper function for creating FlyAroundEvent.
 */
private fun toFlyAroundEvent(data: WebMessageData): FlyAroundEvent {
    val payload = data.payload as? WebMessagePayload.FlyAround
    // An empty url becomes null, so consumers see either a non-empty url or none.
    return FlyAroundEvent(
        propertyId = payload?.propertyId,
        listingId = payload?.listingId,
        url = payload?.url?.takeIf { it.isNotEmpty() }
    )
}

/**
 * Private helper function for creating ShowMapPinEvent.
 */
private fun toShowMapPinEvent(data: WebMessageData): ShowMapPinEvent {
    val payload = data.payload as? WebMessagePayload.ShowMapPin
    // Required ids, status and price default to empty strings. Coordinates are kept only when
    // exactly two values arrive, so [1.5] or three values become [0.0, 0.0]. The result is copied
    // into a new ArrayList.
    return ShowMapPinEvent(
        listingId = payload?.listingId,
        propertyId = payload?.propertyId ?: "",
        listingStatus = payload?.listingStatus ?: "",
        formattedPrice = payload?.formattedPrice ?: "",
        isPriceReduced = payload?.isPriceReduced,
        coordinates = ArrayList(payload?.coordinates?.takeIf { it.size == 2 } ?: listOf(0.0, 0.0)),
        mapLayers = payload?.mapLayer ?: emptyList()
    )
}

/**
 * Private helper function for creating BrowseHomeEvent.
 */
private fun toBrowseHomeEvent(data: WebMessageData): BrowseHomeEvent {
    val payload = data.payload as? WebMessagePayload.BrowseHome
    // url prefers href over the payload url, so href "a" with url "b" gives "a"; href itself is
    // also passed on unchanged.
    return BrowseHomeEvent(
        listingId = payload?.listingId,
        propertyId = payload?.propertyId,
        listingStatus = payload?.listingStatus,
        href = payload?.href,
        placement = payload?.placement,
        url = payload?.href ?: payload?.url
    )
}
