/*
 * Turns the hide-55-plus-community flag of the buy filters, given at construction, into a
 * FiltersMappersResult: either a chip carrying its label resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Label-only chip, shown only when hide55PlusCommunity is true; false or null gives Empty.
 */
internal class BuyHide55PlusCommunityFilter(
    private val buyFilters: SearchBuyFilters?
) : FilterMapper {

    /**
     * A null filters object also gives Empty, because the ?. read yields null rather than true.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.hide55PlusCommunity == true) {
            FiltersMappersResult.BuyHide55PlusCommunity(stringResource = R.string.chip_hide_fifty_five_plus_community)
        } else {
            FiltersMappersResult.Empty
        }
}
