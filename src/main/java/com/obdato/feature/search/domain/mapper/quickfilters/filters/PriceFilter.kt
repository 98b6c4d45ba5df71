/*
 * Builds the price quick filter from common search filters, in one of two modes picked by
 * isAppliedFiltersEnabled. With the flag on, min and max are each formatted with toFormattedPrice
 * and placed into a min-max, min-only or max-only string. With it off, the whole range comes as
 * one label from SearchFilterMapperManager. Null filters, no bounds or an empty label all end as
 * Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.belvelix.realtor_core.extensions.toFormattedPrice
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

class PriceFilter(
    private val searchFilters: SearchFiltersCommon?,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val isAppliedFiltersEnabled: Boolean,
) : FilterMapper {

    override fun map(): FiltersMappersResult =
        searchFilters?.let { filters ->
            val priceMin = filters.priceMin
            val priceMax = filters.priceMax

            // This return leaves map itself, not just the let block, so neither mode runs when no
            // bound is set.
            if (priceMin == null && priceMax == null) {
                return FiltersMappersResult.Empty
            }

            if (isAppliedFiltersEnabled) {
                when {
                    priceMin != null && priceMax != null -> {
                        FiltersMappersResult.PriceMinMax(
                            stringResource = R.string.price_min_max,
                            params =
                                listOf(
                                    priceMin.toDouble().toFormattedPrice(),
                                    priceMax.toDouble().toFormattedPrice(),
                                ),
                        )
                    }
                    // Reached only with exactly one bound set, since the both-set case is matched
                    // first and the no-bound case has already returned.
                    priceMin != null -> {
                        FiltersMappersResult.PriceOnlyMin(
                            stringResource = R.string.price_only_min,
                            params = listOf(priceMin.toDouble().toFormattedPrice()),
                        )
                    }
                    priceMax != null -> {
                        FiltersMappersResult.PriceOnlyMax(
                            stringResource = R.string.price_only_max,
                            params = listOf(priceMax.toDouble().toFormattedPrice()),
                        )
                    }
                    else -> null
                }
            } else {
                val priceRange = searchFilterMapperManager.getPriceRangeLabel(filters = filters)
                // An empty label gives null, which the elvis below turns into Empty.
                if (priceRange.isNotEmpty()) {
                    // This mode reuses the PriceMinMax result with a single param, the whole range
                    // label.
                    FiltersMappersResult.PriceMinMax(
                        stringResource = R.string.price_range,
                        params = listOf(priceRange),
                    )
                } else {
                    null
                }
            }
        } ?: FiltersMappersResult.Empty
}
