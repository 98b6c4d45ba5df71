/*
 * Holds the listings from an expanded search together with its radius, count, location and rental
 * flag.
 */
package com.belvelix.searchresults.data

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

data class ExpandSearchResults(
    val listings: List<RealtyEntity>,
    val isZeroResultsExpandSearch: Boolean,
    val expandSearchRadius: Int,
    val expandSearchCount: Int,
    val location: String,
    val isRentalSearch: Boolean
)
