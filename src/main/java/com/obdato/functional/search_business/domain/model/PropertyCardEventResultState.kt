/*
 * Groups saved listings with lists of viewed and contacted property strings; each list defaults to
 * empty.
 */
package com.obdato.functional.search_business.domain.model

import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing

data class PropertyCardEventResultState(
    val savedListings: List<SavedListing> = emptyList(),
    val viewedProperties: List<String> = emptyList(),
    val contactedProperties: List<String> = emptyList(),
)
