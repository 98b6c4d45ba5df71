package com.obdato.collections.presentation.model.states

import com.obdato.collections.domain.model.CollectionFilterType

/**
 * Represents the UI state for the sort and filter screen
 */
sealed class SortFilterState {
    /**
     * Initial state before any sort/filter options are loaded
     */
    data object Idle : SortFilterState()

    /**
     * State when data is available for sort and filter screen
     */
    data class DisplayingContent(
        val sortOptions: List<SortOption> = listOf(
           
        ),
        val filterOptions: List<FilterOption> = listOf(
            
        ),
        val checkedFilters: List<CollectionFilterType> = emptyList(),
        val isLoading : Boolean = false
    ) : SortFilterState()

    /**
     * Done holds no options, so selections must be taken from DisplayingContent before moving
     * here. SortOption and FilterOption below are nested types, not subclasses, so they never
     * stand as a SortFilterState.
     */
    data object Done: SortFilterState()

    /**
     * Represents a sort option with its display text and selection state
     */
    data class SortOption(
        val id: String,
        val text: String,
        val isSelected: Boolean
    )

    /**
     * Represents a filter option with its display text and checked state
     */
    data class FilterOption(
        val id: String,
        val text: String,
        val isChecked: Boolean
    )
}
