/*
 * Maps the buy filters' minimum and maximum home age to a quick-filter result whose params hold
 * the raw values. The when picks min-max when both are set, e.g. 10 and 30 give HomeAgeMinMax with
 * params [10, 30]. Otherwise it tries min-only, then max-only. With neither set, or with null
 * filters, it returns Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

internal class HomeAgeFilter (
    private val searchFilters: SearchBuyFilters?,
) : FilterMapper {
    override fun map(): FiltersMappersResult = searchFilters?.run {
        val min = minAge
        val max = maxAge

        when {
            min != null && max != null -> {
                FiltersMappersResult.HomeAgeMinMax(
                    stringResource = R.string.I0,
                    params = listOf(min, max)
                )
            }

            min != null -> {
                FiltersMappersResult.HomeAgeOnlyMin(
                    stringResource = R.string.H0,
                    params = listOf(min)
                )
            }

            max != null -> {
                FiltersMappersResult.HomeAgeOnlyMax(
                    stringResource = R.string.J0,
                    params = listOf(max)
                )
            }

            else -> FiltersMappersResult.Empty
        }
    } ?: FiltersMappersResult.Empty
}
