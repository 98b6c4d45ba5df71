/*
 * Emits a dogs quick-filter result with a fixed string and no params only when the rent filters
 * mark dogs as allowed. A null filters object, a null flag or false gives Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchRentFilters

internal class DogsFilter(
    private val rentFilters: SearchRentFilters?,
) : FilterMapper {

    override fun map(): FiltersMappersResult =
        if (rentFilters?.areDogAllowed == true) {
            FiltersMappersResult.DogsFilter(
                stringResource = R.string.j0
            )
        } else {
            FiltersMappersResult.Empty
        }
}
