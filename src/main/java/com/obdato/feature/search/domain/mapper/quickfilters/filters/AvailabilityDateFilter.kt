/*
 * Turns the rent filters' move-in availability date into a quick-filter result that carries that
 * date as its only param. It gives Empty when the filters, the move-in date or its availability
 * date is null.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchRentFilters

internal class AvailabilityDateFilter(
    private val rentFilters: SearchRentFilters?
) : FilterMapper {
    override fun map(): FiltersMappersResult =
        rentFilters
            ?.moveInDate
            ?.availabilityDate
            ?.let {
                FiltersMappersResult.AvailabilityDateFilter(
                    stringResource = R.string.y0,
                    params = listOf(it)
                )
            } ?: FiltersMappersResult.Empty
}
