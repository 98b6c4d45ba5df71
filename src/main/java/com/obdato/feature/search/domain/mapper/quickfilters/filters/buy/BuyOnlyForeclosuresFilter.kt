/*
 * Turns the onlyForeclosures flag of the buy filters, given at construction, into a
 * FiltersMappersResult: either a chip carrying its label resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Label-only chip, shown only when onlyForeclosures is true; false or null gives Empty.
 */
internal class BuyOnlyForeclosuresFilter(
    private val buyFilters: SearchBuyFilters?
) : FilterMapper {

    /**
     * A null filters object also fails the == true test and yields Empty.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.onlyForeclosures == true) {
            FiltersMappersResult.BuyOnlyForeclosures(stringResource = R.string.chip_foreclosures_only)
        } else {
            FiltersMappersResult.Empty
        }
}
