/*
 * Turns a sort segment into sort options whose family depends on the property status already on
 * the builder. applyToBuilder passes the whole segment, prefix included, to the buy, rent or
 * just-sold fromValue for FOR_SALE, FOR_RENT or SOLD. For a null status or any other status
 * nothing is set, so the status segment must be applied before the sort segment.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions

internal class SortPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment.startsWith(SORT_PREFIX) || pathSegment.contains(LUXURY) || pathSegment.contains(AFFORDABLE)

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        buildSortOptions(pathSegment, builder.propertyStatus)?.let { builder.sortOptions(it) }
    }

    private fun buildSortOptions(
        sortCode: String,
        propertyStatus: SearchPropertyStatus?
    ): SearchInputSortOptions? =
        when (propertyStatus) {
            SearchPropertyStatus.FOR_SALE -> SearchInputSortOptions(
                buy_options = listOf(SearchBuySortOptions.fromValue(value = sortCode))
            )
            SearchPropertyStatus.FOR_RENT -> SearchInputSortOptions(
                rent_options = listOf(SearchRentSortOptions.fromValue(value = sortCode))
            )
            SearchPropertyStatus.SOLD -> SearchInputSortOptions(
                recently_sold_options = listOf(SearchJustSoldSortOption.fromValue(value = sortCode))
            )
            else -> null
        }

    companion object {
        private const val SORT_PREFIX = "sby-"
        private const val LUXURY = "luxury"
        private const val AFFORDABLE = "affordable"
    }
}
