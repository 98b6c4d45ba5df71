/*
 * Builds the filter and sort option lists for a sort/filter state, with labels looked up as string
 * resources through the given Context. Filter options come one per domain filter type, keyed by
 * that type's id. Sort options are a fixed list of five.
 */
package com.obdato.collections.presentation.model

import android.content.Context
import com.obdato.collections.R
import com.obdato.collections.domain.model.CollectionFilterType
import com.obdato.collections.presentation.model.states.SortFilterState

object SortFilterOptions {
    /**
     * Every filter type from getAllFilterTypes() becomes an option, and each is passed true.
     */
    fun buildFilterOptions(context: Context): List<SortFilterState.FilterOption> =
        CollectionFilterType.getAllFilterTypes().map { filterType ->
            SortFilterState.FilterOption(
                filterType.id,
                context.getString(filterType.displayNameRes),
                true,
            )
        }

    /**
     * Returns five options in a fixed order, each made from two string resources. Only the first
     * option passes true as its third argument; the other four pass false.
     */
    fun buildSortOptions(context: Context): List<SortFilterState.SortOption> = listOf(
        SortFilterState.SortOption(
            context.getString(R.string.K0),
            context.getString(R.string.P0),
            true,
        ),
        SortFilterState.SortOption(
            context.getString(R.string.I0),
            context.getString(R.string.N0),
            false,
        ),
        SortFilterState.SortOption(
            context.getString(R.string.H0),
            context.getString(R.string.M0),
            false,
        ),
        SortFilterState.SortOption(
            context.getString(R.string.J0),
            context.getString(R.string.O0),
            false,
        ),
        SortFilterState.SortOption(
            context.getString(R.string.G0),
            context.getString(R.string.L0),
            false,
        ),
    )
}
