/*
 * Maps the common filters' home size bounds to a quick-filter result, passing the raw min and max
 * values as params, with no applied-filters flag consulted. Both set gives HomeSizeMinMax, e.g.
 * 1000 and 2000 give params [1000, 2000]. Only one set gives the matching only-min or only-max
 * kind, and neither set or null filters give Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

internal class HomeSizeFilter(
    private val filtersCommon: SearchFiltersCommon?
) : FilterMapper {
    override fun map(): FiltersMappersResult = filtersCommon?.run {
        val min = homeSizeMin
        val max = homeSizeMax

        when {
            min != null && max != null -> {
                FiltersMappersResult.HomeSizeMinMax(
                    stringResource = R.string.F0,
                    params = listOf(min, max)
                )
            }

            min != null -> {
                FiltersMappersResult.HomeSizeOnlyMin(
                    stringResource = R.string.E0,
                    params = listOf(min)
                )
            }

            max != null -> {
                FiltersMappersResult.HomeSizeOnlyMax(
                    stringResource = R.string.G0,
                    params = listOf(max)
                )
            }

            else -> FiltersMappersResult.Empty
        }
    } ?: FiltersMappersResult.Empty
}
