/*
 * Carries the data for a map pin: listing identifiers, status, coordinates and price text, with
 * mapLayers empty and url null by default.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

data class ShowMapPinEvent(
    val listingId: String?,
    val propertyId: String,
    val listingStatus: String,
    val coordinates: ArrayList<Any>,
    val formattedPrice: String,
    val isPriceReduced: Boolean?,
    val mapLayers: List<String> = emptyList(),
    override val url: String? = null,
) : NativeComponentEvent
