/*
 * Maps the garage-spaces count to a CarGarageType result with that count as a string param, e.g. 2
 * becomes "2". Null filters or a null count give Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters

internal class GaragesSpacesFilter(
    private val filters: SearchBuyAndJustSoldFilters?
) : FilterMapper {
    /**
     * The null check smart-casts filters, so the following access needs no safe call.
     */
    override fun map(): FiltersMappersResult =
        if (filters?.garageSpaces != null) {
            FiltersMappersResult.CarGarageType(
                stringResource = R.string.f0,
                params = listOf(filters.garageSpaces.toString())
            )
        } else {
            FiltersMappersResult.Empty
        }
}
