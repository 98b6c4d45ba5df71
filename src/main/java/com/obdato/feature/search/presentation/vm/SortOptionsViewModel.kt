/*
 * Backs a sort-options screen for the current search. initialize reads the shared SearchManager
 * state and builds a list of selectable sort models for the active property status mode, which
 * uiState exposes. Selection events change only that local list. The apply event maps the selected
 * model's typeFilter back to the domain sort option for the active mode, emits the event on
 * uiEvents and writes the updated sort options into the SearchManager state, so nothing reaches
 * SearchManager before that event arrives.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.obdato.feature.search.domain.mapper.SortOptionsMapper
import com.obdato.feature.search.presentation.model.SortOptionsModel
import com.obdato.feature.search.presentation.model.events.SortOptionsUiEvent
import com.obdato.feature.search.presentation.model.states.SortOptionsUiState
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.extension.withSortOptions
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchJustSoldSortOption
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SortOptionsViewModel @Inject constructor(
    private val searchManager: SearchManager,
    private val sortOptionsMapper: SortOptionsMapper
) : ViewModel() {
    /**
     * Created without replay or buffer, so an event emitted while no collector is subscribed is
     * dropped rather than delivered later.
     */
    private val mutableUiEvents = MutableSharedFlow<SortOptionsUiEvent>()
    val uiEvents: SharedFlow<SortOptionsUiEvent> = mutableUiEvents.asSharedFlow()

    /**
     * emit is a suspending call, so it is handed to a coroutine started by launchInViewModelScope.
     */
    private fun emitUiEvent(uiEvent: SortOptionsUiEvent) {
        launchInViewModelScope {
            mutableUiEvents.emit(uiEvent)
        }
    }

    /**
     * Holds the default SortOptionsUiState until initialize fills in the options.
     */
    private val mutableUiState = MutableStateFlow(SortOptionsUiState())
    val uiState: StateFlow<SortOptionsUiState> = mutableUiState.asStateFlow()

    /**
     * Reads one snapshot of the search state and gives the mapper the option currently stored for
     * the active mode; a mode other than the three listed yields an empty list.
     */
    private fun loadSortOptions() {
        val currentState = searchManager.state.value
        updateSortOptions(
            when (currentState.filters.searchPropertyStatusMode) {
                SearchPropertyStatus.FOR_SALE -> sortOptionsMapper.buildBuySortOptions(currentState.sortOptions.buySortOption)
                SearchPropertyStatus.FOR_RENT -> sortOptionsMapper.buildRentSortOptions(currentState.sortOptions.rentSortOption)
                SearchPropertyStatus.SOLD -> sortOptionsMapper.buildJustSoldSortOptions(currentState.sortOptions.justSoldSortOption)
                else -> listOf()
            }
        )
    }

    private fun applySortOptionFilter(uiEvent: SortOptionsUiEvent) {
        launchInViewModelScope {
            // With nothing selected, typeFilter is null, no domain option equals it, and the
            // active mode's sort option is set to null.
            val typeFilter = uiState.value.sortOptions.firstOrNull { it.isSelected }?.typeFilter
            val currentSearch = searchManager.state.value
            // Only the field for the active mode is replaced; each copy keeps the sort options of
            // the other two modes as they were.
            val updatedSortOptions = when (currentSearch.filters.searchPropertyStatusMode) {
                SearchPropertyStatus.FOR_SALE -> currentSearch.sortOptions.copy(
                    buySortOption = SearchBuySortOptions.allSortOptions().firstOrNull { it == typeFilter },
                )
                SearchPropertyStatus.FOR_RENT -> currentSearch.sortOptions.copy(
                    rentSortOption = SearchRentSortOptions.allSortOptions().firstOrNull { it == typeFilter },
                )
                SearchPropertyStatus.SOLD -> currentSearch.sortOptions.copy(
                    justSoldSortOption = SearchJustSoldSortOption.allSortOptions().firstOrNull { it == typeFilter },
                )
                else -> currentSearch.sortOptions
            }
            emitUiEvent(uiEvent)
            // The new state is built from the snapshot read at the start of this coroutine, not
            // from the state at the moment runOnState runs.
            searchManager.runOnState {
                currentSearch.withSortOptions(updatedSortOptions)
            }
        }
    }

    /**
     * Keeps a single selection by comparing whole models. With options A (selected) and B,
     * choosing B yields A unselected and B selected. Equality includes isSelected, so a passed
     * model that matches no current entry leaves every option unselected.
     */
    private fun selectSortOption(sortOption: SortOptionsModel) {
        updateSortOptions(
            uiState.value.sortOptions.map { option ->
                option.copy(isSelected = option == sortOption)
            }
        )
    }

    /**
     * Replaces only the sortOptions field, and goes through update so the read and the write of
     * the state happen as one step.
     */
    private fun updateSortOptions(sortOptions: List<SortOptionsModel>) = mutableUiState.update { mutableUiState ->
        mutableUiState.copy(
            sortOptions = sortOptions,
        )
    }

    /**
     * Must run before the options appear, since nothing else in this class loads them.
     */
    fun initialize() {
        loadSortOptions()
    }

    fun handleUiEvent(uiEvent: SortOptionsUiEvent) {
        when (uiEvent) {
            is SortOptionsUiEvent.OnSortOptionSelected -> {
                selectSortOption(sortOption = uiEvent.sortOption)
            }
            is SortOptionsUiEvent.OnApplySortOptionFilter -> {
                applySortOptionFilter(uiEvent)
            }
        }
    }
}
