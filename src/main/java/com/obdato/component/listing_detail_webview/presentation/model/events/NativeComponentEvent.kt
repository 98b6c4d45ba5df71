/*
 * Sealed branch for native component events, such as browse-home and fly-around.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

sealed interface NativeComponentEvent : ListingDetailWebViewEvent
