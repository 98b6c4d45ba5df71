/*
 * Turns the only-55-plus-community flag of the buy filters, given at construction, into a
 * FiltersMappersResult: either a chip carrying its label resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Label-only chip, shown only when only55PlusCommunity is true; false or null gives Empty.
 */
internal class BuyOnly55PlusCommunityFilter(
    private val buyFilters: SearchBuyFilters?
) : FilterMapper {

    /**
     * A missing filters object reads as null through ?., so it returns Empty just as false does.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.only55PlusCommunity == true) {
            FiltersMappersResult.BuyOnly55PlusCommunity(stringResource = R.string.chip_fifty_five_plus_community_only)
        } else {
            FiltersMappersResult.Empty
        }
}
