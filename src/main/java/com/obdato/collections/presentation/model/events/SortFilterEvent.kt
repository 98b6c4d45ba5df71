/*
 * Sealed sort and filter events that carry option ids, check states, and lists of
 * CollectionFilterType in and out.
 */
package com.obdato.collections.presentation.model.events

import com.obdato.collections.domain.model.CollectionFilterType

sealed class SortFilterEvent {
    data class Initialize(
        val currentAppliedFilters: List<CollectionFilterType>,
    ) : SortFilterEvent()

    data class SelectSortOption(
        val optionId: String,
    ) : SortFilterEvent()

    data class ToggleFilterOption(
        val optionId: String,
        val isChecked: Boolean,
    ) : SortFilterEvent()

    data object Dismiss : SortFilterEvent()

    /**
     * Apply holds a callback that takes the resulting filter list, so two Apply events are equal
     * only when they hold the same function instance.
     */
    data class Apply(
        val onFiltersReady: (List<CollectionFilterType>) -> Unit,
    ) : SortFilterEvent()

    data object ApplyComplete : SortFilterEvent()
}
