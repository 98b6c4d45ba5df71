/*
 * Backs a property-type selection sheet by reading the shared search input from the search
 * manager, turning its saved property types into filter items for the sheet, and showing how many
 * results match. Preview events re-run the count with the tentative selection and leave the shared
 * search state untouched. The apply event writes the sheet's current selection into the common
 * filters and hands the result to the search manager. Initialize is expected first, so that the
 * sheet state holds items before preview or apply reads them. All count requests share one job,
 * and each new request cancels the previous one.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.feature.search.domain.extension.isNoneSelected
import com.obdato.feature.search.domain.mapper.PropertyTypeMapper
import com.obdato.feature.search.presentation.model.events.PropertyTypeBottomSheetUiEvent
import com.obdato.feature.search.presentation.model.states.PropertyTypeBottomSheetUiState
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.extension.withFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.usecase.GetSearchResultCountUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PropertyTypeBottomSheetViewModel @Inject constructor(
    private val getSearchResultCountUseCase: GetSearchResultCountUseCase,
    private val searchManager: SearchManager,
    private val mapperPropertyType: PropertyTypeMapper,
) : ViewModel() {
    private val uiStateFlow = MutableStateFlow(PropertyTypeBottomSheetUiState())
    val uiState: StateFlow<PropertyTypeBottomSheetUiState> = uiStateFlow.asStateFlow()
    /**
     * Holds the running count request so a newer request can cancel it; it stays null until the
     * first count load.
     */
    private var resultCountJob: Job? = null

    fun handleUiEvent(uiEvent: PropertyTypeBottomSheetUiEvent) {
        when (uiEvent) {
            is PropertyTypeBottomSheetUiEvent.OnApplyPreviewPropertyType -> {
                applyPreviewPropertyTypes(uiEvent.propertyTypesFilterActive)
            }

            is PropertyTypeBottomSheetUiEvent.OnApplyPropertyTypeFilter -> {
                applyPropertyTypeFilter()
            }

            is PropertyTypeBottomSheetUiEvent.OnInitializePropertyType -> {
                initializePropertyTypes()
            }
        }
    }

    private fun applyPropertyTypeFilter() {
        // Reads the items last stored by initialize or a preview, not the shared search state.
        val selectedTypes = toSelectedPropertyTypes(uiStateFlow.value.propertyTypes)
        val current = searchManager.state.value.filters.commonFilters
        // When no common filters exist yet, a new object is built that holds only the property
        // types; a null selection clears the property-type filter.
        val updated =
            current?.copy(
                propertyType = selectedTypes,
            ) ?: SearchFiltersCommon(propertyType = selectedTypes)
        updateSearchManager(input = withCommonFilters(updated))
    }

    private fun loadResultCounts(input: SearchInput) {
        // Cancelling first stops an older, slower request from overwriting the count of a newer
        // selection.
        resultCountJob?.cancel()
        resultCountJob = viewModelScope.launch {
            // A failed count is dropped through getOrNull, so previousCount keeps its last value.
            getSearchResultCountUseCase
                .getSearchResultCount(searchInput = input)
                .getOrNull()
                ?.let { resultCount ->
                    uiStateFlow.update { state ->
                        state.copy(previousCount = resultCount)
                    }
                }
        }
    }

    private fun toSelectedPropertyTypes(
        propertyTypesFilters: List<PropertyFilterItemUiModel>,
    ): List<SearchPropertyType>? {
        // When nothing is selected, this returns null rather than an empty list, meaning no
        // property-type restriction.
        if (propertyTypesFilters.isNoneSelected) return null
        // Each selected item's sortOrder is turned into a server key and then into a
        // SearchPropertyType, so the order of the result follows the order of the items.
        return propertyTypesFilters
            .filter { it.isSelected }
            .map { SearchPropertyType.findByServerKey(SearchPropertyType.serverKeyForOrdinal(it.sortOrder)) }
    }

    /**
     * Copies the whole current search input and replaces only the common filters, falling back to
     * FOR_SALE when no status mode is set yet.
     */
    private fun withCommonFilters(
        searchFiltersCommon: SearchFiltersCommon,
    ): SearchInput =
        searchManager.state.value
            .let { input ->
                input.copy(
                    filters =
                        input.filters.copy(
                            commonFilters = searchFiltersCommon,
                            searchPropertyStatusMode =
                            input.filters.searchPropertyStatusMode
                                ?: SearchPropertyStatus.FOR_SALE,
                        ),
                )
            }

    private fun initializePropertyTypes() {
        val input = searchManager.state.value
        // This uses the same FOR_SALE fallback as withCommonFilters, so the items are built for
        // the mode that preview and apply will use.
        val mode = input.filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE
        val selected = input.filters.commonFilters?.propertyType.orEmpty()
        val items =
            mapperPropertyType.buildPropertyFilterItems(
                searchType = mode,
                propertyTypesKeysActivated = selected.map { it.serverKey },
            )
        uiStateFlow.update { currentState ->
            currentState.copy(
                propertyTypes = items,
            )
        }
        // Counts with the search input exactly as stored, without the FOR_SALE fallback that
        // withCommonFilters adds.
        loadResultCounts(input)
    }

    private fun applyPreviewPropertyTypes(propertyTypesFilters: List<PropertyFilterItemUiModel>) {
        val selected = toSelectedPropertyTypes(propertyTypesFilters)
        val current = searchManager.state.value.filters.commonFilters
        val previewSearchInput =
            current?.copy(
                propertyType = selected,
            ) ?: SearchFiltersCommon(propertyType = selected)
        // The count uses the tentative selection merged into a copy of the shared input, so
        // nothing is saved until apply.
        loadResultCounts(withCommonFilters(previewSearchInput))
        uiStateFlow.update { currentState ->
            currentState.copy(
                propertyTypes = propertyTypesFilters,
            )
        }
    }

    private fun updateSearchManager(input: SearchInput) {
        // The update runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it completes.
        viewModelScope.launch {
            // The current state is replaced by the prepared input, not merged with it
            searchManager.runOnState {
                input.withFilters(input.filters)
            }
        }
    }
}
