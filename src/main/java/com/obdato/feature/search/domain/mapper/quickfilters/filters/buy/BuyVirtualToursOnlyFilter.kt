/*
 * Turns the virtual-tours flag of the buy filters, given at construction, into a
 * FiltersMappersResult: either a chip carrying its label resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Label-only chip, shown only when virtualToursOnly is true; false or null gives Empty.
 */
internal class BuyVirtualToursOnlyFilter(
    private val buyFilters: SearchBuyFilters?
) : FilterMapper {

    /**
     * A null filters object reads as null through ?. and so returns Empty as well.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.virtualToursOnly == true) {
            FiltersMappersResult.BuyVirtualToursOnly(stringResource = R.string.chip_virtual_tours_only)
        } else {
            FiltersMappersResult.Empty
        }
}
