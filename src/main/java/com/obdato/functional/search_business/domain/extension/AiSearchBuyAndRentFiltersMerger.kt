/*
 * Merges buy-and-rent filters: null when other is null, other when this is null, else this with
 * threeDToursOnly taken from other if non-null.
 */
package com.obdato.functional.search_business.domain.extension

import com.obdato.functional.search_business.domain.model.SearchBuyAndRentFilters

fun SearchBuyAndRentFilters?.mergeBuyAndRentFilters(other: SearchBuyAndRentFilters?): SearchBuyAndRentFilters? {
    if (other == null) return null
    if (this == null) return other
    return copy(
        threeDToursOnly = other.threeDToursOnly ?: this.threeDToursOnly
    )
}
