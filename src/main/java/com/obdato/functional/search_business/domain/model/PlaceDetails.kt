/*
 * Carries the details of one place, identified by its placeId: address, name, position and
 * viewport, website and phone, rating, price level, types and locale; only placeId is required.
 */
package com.obdato.functional.search_business.domain.model

import java.util.Locale

data class PlaceDetails(
    val placeId: String,
    val formattedAddress: String? = null,
    val displayName: String? = null,
    val location: Coordinate? = null,
    val viewport: Viewport? = null,
    val websiteUri: String? = null,
    val phoneNumber: String? = null,
    val rating: Double? = null,
    val priceLevel: Int? = null,
    val types: List<Any> = emptyList(), //todo maybe [LocationSuggestionAreaType] or [LocationSource] enum
    val locale: Locale? = null
)
