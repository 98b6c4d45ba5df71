/*
 * Turns the builder-promotions flag of the buy filters, given at construction, into a
 * FiltersMappersResult: either a chip carrying its label resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Label-only chip, shown only when builderPromotionsPresent is true; false or null gives Empty.
 */
internal class BuyBuilderPromotionsFilter(
    private val buyFilters: SearchBuyFilters?
) : FilterMapper {

    /**
     * A null filters object also lands in Empty, since the ?. read gives null and null == true is
     * false.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.builderPromotionsPresent == true) {
            FiltersMappersResult.BuyBuilderPromotions(stringResource = R.string.chip_builder_promotions)
        } else {
            FiltersMappersResult.Empty
        }
}
