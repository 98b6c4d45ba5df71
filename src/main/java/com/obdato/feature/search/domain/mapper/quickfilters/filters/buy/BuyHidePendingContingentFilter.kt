/*
 * Turns the hide-pending-contingent flag of the buy filters, given at construction, into a
 * FiltersMappersResult: either a chip carrying its label resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Label-only chip, shown only when hidePendingContingent is true; false or null gives Empty.
 */
internal class BuyHidePendingContingentFilter(
    private val buyFilters: SearchBuyFilters?
) : FilterMapper {

    /**
     * Only an explicit true passes the test; a null filters object reads as null and returns
     * Empty.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.hidePendingContingent == true) {
            FiltersMappersResult.BuyHidePendingContingent(stringResource = R.string.chip_hide_pending_contingent)
        } else {
            FiltersMappersResult.Empty
        }
}
