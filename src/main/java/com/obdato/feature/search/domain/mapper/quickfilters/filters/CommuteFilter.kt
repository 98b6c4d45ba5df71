/*
 * Shows a commute quick-filter when a commute time option is selected, passing its minutes as a
 * string, e.g. 30 becomes "30". Null filters, null commute data or no selected option give Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

internal class CommuteFilter(
    private val filtersCommon: SearchFiltersCommon?
) : FilterMapper {
    override fun map(): FiltersMappersResult =
        filtersCommon?.commuteSearchData?.selectedTimeOption?.let {
            FiltersMappersResult.CommuteFilter(
                stringResource = R.string.t0,
                params = listOf(it.minutes.toString())
            )
        } ?: FiltersMappersResult.Empty
}
