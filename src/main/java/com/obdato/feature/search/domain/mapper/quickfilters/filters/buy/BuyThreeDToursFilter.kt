/*
 * Unlike the other buy chips, this one reads the 3D-tours flag from the shared buy-and-rent
 * filters, not the buy-only filters, and turns it into either a chip result with its label
 * resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyAndRentFilters

/**
 * Label-only chip, shown only when threeDToursOnly is true; false or null gives Empty.
 */
internal class BuyThreeDToursFilter(
    private val buyAndRentFilters: SearchBuyAndRentFilters?
) : FilterMapper {

    /**
     * A null buy-and-rent filters object also yields Empty through the ?. read.
     */
    override fun map(): FiltersMappersResult =
        if (buyAndRentFilters?.threeDToursOnly == true) {
            FiltersMappersResult.BuyThreeDToursOnly(stringResource = R.string.chip_three_d_tours_only)
        } else {
            FiltersMappersResult.Empty
        }
}
