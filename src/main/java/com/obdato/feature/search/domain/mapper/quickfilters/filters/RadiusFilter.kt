/*
 * Builds the radius quick filter from the expanded radius of a buy or just-sold search, passing
 * the raw value as the format argument.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters

class RadiusFilter(
    private val searchFilters: SearchBuyAndJustSoldFilters?,
) : FilterMapper {

    override fun map(): FiltersMappersResult =
        searchFilters?.let { filter ->
            val expandedRadius = filter.expandedRadius
            // Zero and negative radii count as unset, e.g. 0 gives null and then Empty through the
            // elvis.
            if (expandedRadius != null && expandedRadius > 0) {
                FiltersMappersResult.RadiusType(
                    stringResource = R.string.radius,
                    params = listOf(expandedRadius),
                )
            } else {
                null
            }
        } ?: FiltersMappersResult.Empty
}
