/*
 * Requests the fly-around view for a property; only the listing id may be absent.
 */
package com.obdato.component.listing_detail_webview.domain.model.navigation

data class NavigateToFlyAround(
    val propertyId: String,
    val listingId: String?,
    val pageReferrer: String,
    val modalTrigger: String,
) : DomainNavigationEvent
