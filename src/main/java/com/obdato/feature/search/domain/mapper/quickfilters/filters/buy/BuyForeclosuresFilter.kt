/*
 * Turns the foreclosures flag of the buy filters, given at construction, into a
 * FiltersMappersResult: either a chip carrying its label resource, or Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters.buy

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Label-only chip, shown only when foreclosures is true; false or null gives Empty.
 */
internal class BuyForeclosuresFilter(
    private val buyFilters: SearchBuyFilters?
) : FilterMapper {

    /**
     * A missing filters object and an unset flag both fail the == true test and return Empty.
     */
    override fun map(): FiltersMappersResult =
        if (buyFilters?.foreclosures == true) {
            FiltersMappersResult.BuyForeclosures(stringResource = R.string.chip_foreclosures_only)
        } else {
            FiltersMappersResult.Empty
        }
}
