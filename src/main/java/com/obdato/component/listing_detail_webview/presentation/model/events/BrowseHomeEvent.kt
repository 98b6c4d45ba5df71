/*
 * Carries the listing, property, status, link and placement of a native browse-home component,
 * with every field nullable.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

data class BrowseHomeEvent(
    val listingId: String?,
    val propertyId: String?,
    val listingStatus: String?,
    val href: String?,
    val placement: String?,
    override val url: String?
) : NativeComponentEvent
