/*
 * Builds the lot size quick filter from a buy search, choosing one of three string formats by
 * which bounds are set; the bounds are passed through unformatted as the format arguments.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

class LotSizeFilter(
    private val searchFilters: SearchBuyFilters?,
) : FilterMapper {

    override fun map(): FiltersMappersResult =
        searchFilters?.let { filter ->
            val lotSizeMin = filter.lotSizeMin
            val lotSizeMax = filter.lotSizeMax
            // Both bounds set is matched first, e.g. min 2 and max 5 give LotSizeMinMax with
            // params [2, 5]; with neither set the result is null, which the elvis at the end turns
            // into Empty, the same as null filters.
            when {
                lotSizeMin != null && lotSizeMax != null -> {
                    FiltersMappersResult.LotSizeMinMax(
                        stringResource = R.string.lot_size_min_max,
                        params = listOf(lotSizeMin, lotSizeMax),
                    )
                }
                lotSizeMin != null -> {
                    FiltersMappersResult.LotSizeOnlyMin(
                        stringResource = R.string.lot_size_only_min,
                        params = listOf(lotSizeMin),
                    )
                }
                lotSizeMax != null -> {
                    FiltersMappersResult.LotSizeOnlyMax(
                        stringResource = R.string.lot_size_only_max,
                        params = listOf(lotSizeMax),
                    )
                }
                else -> null
            }
        } ?: FiltersMappersResult.Empty
}
