/*
 * Classifies search criteria by listing status, reading only the first status entry's raw value
 * and matching it case-sensitively.
 */
package com.belvelix.network.util

import com.belvelix.realtor.type.HomeSearchCriteria

fun HomeSearchCriteria.isForSaleOrRent(): Boolean {
    val status: String? = this.status.getOrNull()?.firstOrNull()?.rawValue
    // A missing or empty status list leaves status null, which yields false.
    return status.equals("for_sale") || status.equals("for_rent")
}

fun HomeSearchCriteria.isForRent(): Boolean {
    val status: String? = this.status.getOrNull()?.firstOrNull()?.rawValue
    return status.equals("for_rent")
}
