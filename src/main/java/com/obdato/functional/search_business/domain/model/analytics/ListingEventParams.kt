/*
 * Bundles a possibly null property with its list index and display extras. As a plain class it has
 * reference equality and no copy.
 */
package com.obdato.functional.search_business.domain.model.analytics

import com.obdato.functional.search_business.domain.model.SearchProperty

class ListingEventParams(
    val searchProperty: SearchProperty?,
    val listingIndex: Int,
    val isExpandedSearch: Boolean = false,
    val propertyBadges: List<String> = emptyList(),
    val statusLine: String = ""
)
