/*
 * Builds an HOA quick-filter from the buy filters. It gives a no-fee result when noHoaFee is true
 * and no max fee is set, or a max-fee result formatted with formatCompact. Any other combination,
 * including both values set, gives Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.extensions.formatCompact

internal class HoaFilter(
    private val buyFilters: SearchBuyFilters?,
) : FilterMapper {
    override fun map(): FiltersMappersResult = buyFilters?.run {
        when {
            noHoaFee == true && maxHoaFee == null -> FiltersMappersResult.NoHoaType(
                stringResource = R.string.z0
            )
            // Only a positive max fee counts. A value of 0.0 or below makes takeIf return null;
            // the when then yields null, and the trailing elvis turns it into Empty.
            noHoaFee == null && maxHoaFee != null -> maxHoaFee
                ?.takeIf { it > .0 }
                ?.let {
                    FiltersMappersResult.MaxHoaType(
                        stringResource = R.string.u0,
                        params = listOf(it.formatCompact())
                    )
                }
            else -> FiltersMappersResult.Empty
        }
    } ?: FiltersMappersResult.Empty
}
