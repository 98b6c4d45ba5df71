/*
 * Produces a days-on quick-filter result with the daysOnRealtor value as its one string param when
 * that value is set, and Empty otherwise.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

internal class DaysOnRealtorFilter(
    private val buyFilters: SearchBuyFilters?,
) : FilterMapper {

    /**
     * The null check smart-casts buyFilters, so the later buyFilters.daysOnRealtor needs no safe
     * call.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.daysOnRealtor != null) {
            FiltersMappersResult.DaysOnRealtorType(
                stringResource = R.string.i0,
                params = listOf(buyFilters.daysOnRealtor.toString())
            )
        } else {
            FiltersMappersResult.Empty
        }
}
