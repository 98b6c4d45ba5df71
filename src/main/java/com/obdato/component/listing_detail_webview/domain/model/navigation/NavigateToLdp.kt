/*
 * Requests opening a listing page; every field is nullable, so receivers must handle any of them
 * missing.
 */
package com.obdato.component.listing_detail_webview.domain.model.navigation

data class NavigateToLdp(
    val url: String?,
    val propertyId: String?,
    val listingId: String?,
    val listingStatus: String?,
) : DomainNavigationEvent
