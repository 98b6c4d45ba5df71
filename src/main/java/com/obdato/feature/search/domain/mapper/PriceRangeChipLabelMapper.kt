/*
 * Builds the price chip label from the filter's min and max. If both are non-zero it gives "min -
 * max". If only one is set it gives a "Min" or "Max" prefix. Null filters, or neither bound set,
 * give an empty string. Values are shortened by formatCompact.
 */
package com.obdato.feature.search.domain.mapper

import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.extensions.formatCompact
import com.obdato.functional.search_business.extensions.isNonZero
import javax.inject.Inject

/**
 * Maps price filter data to chip label strings.
 */
class PriceRangeChipLabelMapper @Inject constructor() {

    fun formatPriceRange(filters: SearchFiltersCommon?): String {
        return filters?.let { filters ->
            when {
                // This branch is checked first, so a filter with both bounds never reaches the
                // single-bound branches.
                filters.priceMin.isNonZero() && filters.priceMax.isNonZero() -> {
                    val min = filters.priceMin?.formatCompact()
                    val max = filters.priceMax?.formatCompact()
                    "$min - $max"
                }

                filters.priceMin.isNonZero() -> {
                    "Min ${filters.priceMin?.formatCompact()}"
                }

                filters.priceMax.isNonZero() -> {
                    "Max ${filters.priceMax?.formatCompact()}"
                }

                else -> ""
            }
        } ?: ""
    }
}
