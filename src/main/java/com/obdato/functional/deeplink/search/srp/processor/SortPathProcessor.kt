/*
 * Turns a sort path segment into sort options for the listing status the builder already holds. A
 * segment matches if it starts with "sby-" or contains "luxury" or "affordable", and the whole
 * segment is passed to the status-specific fromSortCode. The status is read from the builder, so a
 * segment seen while no supported status is set changes nothing.
 */
package com.obdato.functional.deeplink.search.srp.processor

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions

class SortPathProcessor : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.startsWith("sby-") ||
            pathSegment.contains("luxury") ||
            pathSegment.contains("affordable")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // A null or unsupported status yields null here, so the builder keeps its existing sort
        // options.
        val sortOptions = pathSegment.sortOptionsFor(builder.propertyStatus) ?: return
        builder.sortOptions = sortOptions
    }

    /**
     * Fills only the one option field that belongs to the status; for example, under FOR_RENT only
     * rentSortOption is set, from SearchRentSortOptions.fromSortCode.
     */
    private fun String.sortOptionsFor(propertyStatus: SearchPropertyStatus?): SearchInputSortOptions? {
        return when (propertyStatus) {
            SearchPropertyStatus.FOR_SALE -> {
                SearchInputSortOptions(
                    buySortOption = SearchBuySortOptions.fromSortCode(this)
                )
            }

            SearchPropertyStatus.FOR_RENT -> {
                SearchInputSortOptions(
                    rentSortOption = SearchRentSortOptions.fromSortCode(this)
                )
            }

            SearchPropertyStatus.SOLD -> {
                SearchInputSortOptions(
                    justSoldSortOption = SearchJustSoldSortOption.fromSortCode(this)
                )
            }

            else -> null
        }
    }
}
