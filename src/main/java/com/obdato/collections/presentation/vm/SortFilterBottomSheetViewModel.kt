/*
 * Holds the state of a sort and filter bottom sheet, from building its options to handing the
 * checked filters back to the caller. Initialize must come first; until the state is
 * DisplayingContent, the select, toggle and apply events return without effect. Every change
 * replaces the DisplayingContent with a copy. checkedFilters is rebuilt from the filter options
 * each time they change, so apply can pass it on directly. Apply and Dismiss both end in Done,
 * after which only a new Initialize brings content back.
 */
package com.obdato.collections.presentation.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obdato.collections.domain.model.CollectionFilterType
import com.obdato.collections.presentation.model.SortFilterOptions
import com.obdato.collections.presentation.model.events.SortFilterEvent
import com.obdato.collections.presentation.model.states.SortFilterState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The context is used only to build the sort and filter option lists.
 */
class SortFilterBottomSheetViewModel(private val context: Context) : ViewModel() {

    private val mutableUiState = MutableStateFlow<SortFilterState>(SortFilterState.Idle)

    val uiState: StateFlow<SortFilterState> = mutableUiState.asStateFlow()

    fun onEvent(event: SortFilterEvent) = when (event) {
        is SortFilterEvent.Initialize -> initializeOptions(event.currentAppliedFilters)
        is SortFilterEvent.SelectSortOption -> selectSortOption(event.optionId)
        is SortFilterEvent.ToggleFilterOption -> toggleFilterOption(event.optionId, event.isChecked)
        is SortFilterEvent.Apply -> applyFilters(event.onFiltersReady)
        is SortFilterEvent.ApplyComplete -> markApplyComplete()
        is SortFilterEvent.Dismiss -> dismiss()
    }

    /**
     * Checks each built filter option whose id matches an applied filter. For example, with
     * options a, b and c and an applied filter whose id is b, only b is checked and checkedFilters
     * holds just the type for b. Sort options are rebuilt fresh, with no previous selection
     * carried over.
     */
    private fun initializeOptions(currentAppliedFilters: List<CollectionFilterType>) {
        val currentAppliedFilterIds = CollectionFilterType.toIds(currentAppliedFilters)
        val filterOptions = SortFilterOptions.buildFilterOptions(context).map { option ->
            option.copy(
                isChecked = option.id in currentAppliedFilterIds
            )
        }

        mutableUiState.update {
            SortFilterState.DisplayingContent(
                sortOptions = SortFilterOptions.buildSortOptions(context),
                filterOptions = filterOptions,
                checkedFilters = buildFilterTypes(filterOptions)
            )
        }
    }

    private fun selectSortOption(optionId: String) {
        // Ignored unless content is showing.
        val currentContent = mutableUiState.value as? SortFilterState.DisplayingContent ?: return
        // Selection is exclusive. Only the matching option ends up selected, and an id that
        // matches none leaves every option unselected.
        val newSortOptions = currentContent.sortOptions.map { option ->
            option.copy(isSelected = option.id == optionId)
        }
        mutableUiState.update { currentContent.copy(sortOptions = newSortOptions) }
    }

    private fun toggleFilterOption(optionId: String, isChecked: Boolean) {
        val currentContent = mutableUiState.value as? SortFilterState.DisplayingContent ?: return
        // An unknown id leaves the options unchanged, although checkedFilters is still rebuilt
        // from them.
        val newFilterOptions = currentContent.filterOptions.map { option ->
            if (option.id == optionId) option.copy(isChecked = isChecked) else option
        }
        mutableUiState.update {
            currentContent.copy(
                checkedFilters = buildFilterTypes(newFilterOptions),
                filterOptions = newFilterOptions
            )
        }
    }

    /**
     * Marks the content as loading and then calls the callback synchronously with the checked
     * filters. The state stays loading until an ApplyComplete event moves it to Done.
     */
    private fun applyFilters(onFiltersReady: (List<CollectionFilterType>) -> Unit) {
        val currentContent = mutableUiState.value as? SortFilterState.DisplayingContent ?: return
        mutableUiState.update { currentContent.copy(isLoading = true) }
        onFiltersReady(currentContent.checkedFilters)
    }

    private fun markApplyComplete() {
        mutableUiState.update { SortFilterState.Done }
    }

    private fun dismiss() {
        mutableUiState.update { SortFilterState.Done }
    }

    /**
     * Converts the ids of the checked options back into filter types through
     * CollectionFilterType.fromIds.
     */
    private fun buildFilterTypes(filterOptions: List<SortFilterState.FilterOption>): List<CollectionFilterType> {
        return CollectionFilterType.fromIds(filterOptions.filter { it.isChecked }.map { it.id })
    }
}
