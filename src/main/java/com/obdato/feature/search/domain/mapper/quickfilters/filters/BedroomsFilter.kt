/*
 * Maps the common filters' bedroom bounds to a bedrooms quick-filter result, switching on
 * appliedFiltersEnabled. When the flag is on, the set bedroom bounds produce a min-max, min-only
 * or max-only result with the raw values as params. When it is off, any bedroom or bathroom bound
 * yields one chip whose label comes from SearchFilterMapperManager.getRoomsChipLabel. Null filters
 * give Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

internal class BedroomsFilter(
    private val filtersCommon: SearchFiltersCommon?,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val appliedFiltersEnabled: Boolean
) : FilterMapper {
    override fun map(): FiltersMappersResult = filtersCommon?.run {
        val min = bedroomsMin
        val max = bedroomsMax
        // Bathroom bounds count here too, so with the flag off a chip appears even when only
        // bathrooms are set.
        val hasBedrooms = min != null || max != null
        val hasBathrooms = bathroomsMin != null || bathroomsMax != null

        when {
            !hasBedrooms && !hasBathrooms -> FiltersMappersResult.Empty
            // With the flag on but only bathroom bounds set, this branch is skipped and the outer
            // when falls through to its final else, returning Empty.
            appliedFiltersEnabled && hasBedrooms -> when {
                min != null && max != null -> {
                    FiltersMappersResult.BedroomsMinMax(
                        stringResource = R.string.r0,
                        params = listOf(min, max)
                    )
                }
                min != null -> {
                    FiltersMappersResult.BedroomsOnlyMin(
                        stringResource = R.string.q0,
                        params = listOf(min)
                    )
                }
                max != null -> {
                    FiltersMappersResult.BedroomsOnlyMax(
                        stringResource = R.string.s0,
                        params = listOf(max)
                    )
                }
                else -> FiltersMappersResult.Empty
            }
            // Passes the whole filters object, the receiver of run, rather than just the bedroom
            // bounds.
            !appliedFiltersEnabled -> {
                FiltersMappersResult.BedroomsMinMax(
                    stringResource = R.string.o1,
                    params = listOf(searchFilterMapperManager.getRoomsChipLabel(this))
                )
            }
            else -> FiltersMappersResult.Empty
        }
    } ?: FiltersMappersResult.Empty
}
