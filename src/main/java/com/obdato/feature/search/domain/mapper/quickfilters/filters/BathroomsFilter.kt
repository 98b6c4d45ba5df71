/*
 * Builds the bathrooms quick-filter result from the common search filters. It does this only when
 * applied filters are enabled; when they are not, or when the filters are null, it yields Empty.
 * The min and max bounds choose among three result kinds, and each kind formats its floats through
 * floatToTrimmedString.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.extension.floatToTrimmedString
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

internal class BathroomsFilter(
    private val filtersCommon: SearchFiltersCommon?,
    private val appliedFiltersEnabled: Boolean
) : FilterMapper {

    /**
     * The enabled flag is checked first, so a disabled flag hides the chip even when bounds are
     * set.
     */
    override fun map(): FiltersMappersResult = if (!appliedFiltersEnabled) {
        FiltersMappersResult.Empty
    } else filtersCommon?.run {
        val minBathrooms: Float? = bathroomsMin
        val maxBathrooms: Float? = bathroomsMax

        // Branch order matters. Both bounds set, e.g. min 1.5 and max 3, gives BathroomsMinMax
        // with two params. Only one bound set gives the matching single-param kind, and neither
        // gives Empty.
        when {
            minBathrooms != null && maxBathrooms != null -> {
                FiltersMappersResult.BathroomsMinMax(
                    stringResource = R.string.o0,
                    params = listOf(
                        minBathrooms.floatToTrimmedString(),
                        maxBathrooms.floatToTrimmedString()
                    )
                )
            }

            minBathrooms != null -> {
                FiltersMappersResult.BathroomsOnlyMin(
                    stringResource = R.string.n0,
                    params = listOf(minBathrooms.floatToTrimmedString())
                )
            }

            maxBathrooms != null -> {
                FiltersMappersResult.BathroomsOnlyMax(
                    stringResource = R.string.p0,
                    params = listOf(maxBathrooms.floatToTrimmedString())
                )
            }

            else -> FiltersMappersResult.Empty
        }
    } ?: FiltersMappersResult.Empty
}
