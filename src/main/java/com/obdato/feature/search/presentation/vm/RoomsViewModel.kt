/*
 * Backs the rooms filter bottom sheet. It keeps bedroom and bathroom bounds in a local UI state
 * seeded from the search manager's common filters, and refreshes a result count whenever a bound
 * changes. Each edit sends the chosen and the stored bound through AdjustRangeFilterUseCase and
 * writes the returned pair back. It then builds a SearchInput from the manager's state plus the
 * sheet's filters for the count request. Applying hands that same merged input to the search
 * manager. Until then the manager's filters are not changed.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.obdato.feature.search.presentation.model.events.RoomsBottomSheetUiEvent
import com.obdato.feature.search.presentation.model.filterScreen.BathroomItems
import com.obdato.feature.search.presentation.model.filterScreen.BedroomItems
import com.obdato.feature.search.presentation.model.states.RoomsBottomSheetUiState
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.extension.withFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.AdjustRangeFilterUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchResultCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class RoomsViewModel @Inject constructor(
    private val searchManager: SearchManager,
    private val searchResultCountUseCase: GetSearchResultCountUseCase,
    private val adjustRangeFilterUseCase: AdjustRangeFilterUseCase
) : ViewModel() {

    /**
     * Holds the sheet's working filters and the last count received. Edits go here, not to the
     * search manager, until apply.
     */
    private val mutableUiState = MutableStateFlow(RoomsBottomSheetUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Increases on every count request, so a response is used only if no newer request was issued
     * after it.
     */
    private val latestCountRequest = AtomicInteger(0)

    /**
     * The count request reads uiState when it is called, so it carries whatever filters are in the
     * state at that moment.
     */
    fun initialize() {
        loadFilterStatus()
        updateSearchResultCount(searchInput = buildSearchInput())
    }

    fun handleUiEvent(uiEvent: RoomsBottomSheetUiEvent) {
        when (uiEvent) {
            is RoomsBottomSheetUiEvent.OnMinBedroomsChanged -> updateMinBedrooms(uiEvent.minBedrooms)
            is RoomsBottomSheetUiEvent.OnMaxBedroomsChanged -> updateMaxBedrooms(uiEvent.maxBedrooms)
            is RoomsBottomSheetUiEvent.OnMinBathroomsChanged -> updateMinBathrooms(uiEvent.minBathrooms)
            is RoomsBottomSheetUiEvent.OnMaxBathroomsChanged -> updateMaxBathrooms(uiEvent.maxBathrooms)
            is RoomsBottomSheetUiEvent.OnApplyRoomsFilter -> applyRoomsFilter()
        }
    }

    private fun loadFilterStatus() {
        launchInViewModelScope {
            mutableUiState.update {
                // A null commonFilters becomes a default SearchFiltersCommon, so later copy calls
                // always have an object to work on.
                val commonFilters = searchManager.state.value.filters.commonFilters
                it.copy(
                    filtersCommon = commonFilters ?: SearchFiltersCommon()
                )
            }
        }
    }

    private fun updateMinBedrooms(minBedrooms: Int?) {
        // Bedroom bounds are stored as BedroomItems ordinals. They are turned back into string
        // values here, because adjustRange takes the full string list and returns indices.
        val currentBedroomsList: List<String> = BedroomItems.entries.map { it.stringValue }
        val newMinBedroom = BedroomItems.findStringValueByOrdinal(minBedrooms)
        val newMaxBedroom = BedroomItems.findStringValueByOrdinal(uiState.value.filtersCommon.bedroomsMax)
        // maxValueChanged = false marks the minimum as the bound the user edited. The max handler
        // passes true.
        val (newIndexMinBedrooms, newIndexMaxBedrooms) = adjustRangeFilterUseCase.adjustRange(
            items = currentBedroomsList,
            currentMin = newMinBedroom ?: "",
            currentMax = newMaxBedroom ?: "",
            maxValueChanged = false
        )

        // The returned indices are stored as they are, which keeps bedroomsMin and bedroomsMax as
        // ordinals.
        updateBedroomFilter(newIndexMinBedrooms, newIndexMaxBedrooms)
    }

    private fun updateMaxBedrooms(maxBedrooms: Int?) {
        val currentBedroomsList: List<String> = BedroomItems.entries.map { it.stringValue }
        val newMinBedroom = BedroomItems.findStringValueByOrdinal(uiState.value.filtersCommon.bedroomsMin)
        val newMaxBedroom = BedroomItems.findStringValueByOrdinal(maxBedrooms)
        val (newIndexMinBedrooms, newIndexMaxBedrooms) = adjustRangeFilterUseCase.adjustRange(
            items = currentBedroomsList,
            currentMin = newMinBedroom ?: "",
            currentMax = newMaxBedroom ?: "",
            maxValueChanged = true
        )

        updateBedroomFilter(newIndexMinBedrooms, newIndexMaxBedrooms)
    }

    private fun updateMinBathrooms(minBathrooms: Float?) {
        // Bathroom bounds are stored as floats and truncated to whole-number strings for matching:
        // for example 2.5f becomes 2 and then "2". A null bound is passed as an empty string.
        val currentBathroomList: List<String> = BathroomItems.getStringValues()
        val newMinBedroom = minBathrooms?.toInt()?.toString() ?: ""
        val newMaxBedroom = uiState.value.filtersCommon.bathroomsMax?.toInt()?.toString() ?: ""
        val (newIndexMinBathrooms, newIndexMaxBathrooms) = adjustRangeFilterUseCase.adjustRange(
            items = currentBathroomList,
            currentMin = newMinBedroom,
            currentMax = newMaxBedroom,
            maxValueChanged = false
        )

        // adjustRange gives indices into BathroomItems string values. updateBathroomFilter
        // converts them back to floats.
        updateBathroomFilter(newIndexMinBathrooms, newIndexMaxBathrooms)
    }

    private fun updateMaxBathrooms(maxBathrooms: Float?) {
        val currentBathroomList: List<String> = BathroomItems.getStringValues()
        val newMinBedroom = uiState.value.filtersCommon.bathroomsMin?.toInt()?.toString() ?: ""
        val newMaxBedroom = maxBathrooms?.toInt()?.toString() ?: ""
        val (newIndexMinBathrooms, newIndexMaxBathrooms) = adjustRangeFilterUseCase.adjustRange(
            items = currentBathroomList,
            currentMin = newMinBedroom,
            currentMax = newMaxBedroom,
            maxValueChanged = true
        )

        updateBathroomFilter(newIndexMinBathrooms, newIndexMaxBathrooms)
    }

    /**
     * Replaces both bedroom bounds together, then requests a new count from the updated state.
     */
    private fun updateBedroomFilter(minNewBedrooms: Int?, newMaxBedrooms: Int?){
        mutableUiState.update {
            it.copy(
                filtersCommon = it.filtersCommon.copy(
                    bedroomsMin = minNewBedrooms,
                    bedroomsMax = newMaxBedrooms
                )
            )
        }
        updateSearchResultCount(searchInput = buildSearchInput())
    }

    private fun updateBathroomFilter(minIndexNewBathroom: Int?, newIndexMaxBathrooms: Int? ) {
        // A null or out-of-range index gives a null string here. toFloatOrNull then turns that
        // into a null bound.
        val newMinBathroom = minIndexNewBathroom?.let {
            BathroomItems.getStringValues().getOrNull(it)
        }
        val newMaxBathroom = newIndexMaxBathrooms?.let { index ->
            BathroomItems.getStringValues().getOrNull(index).toString()
        }
        mutableUiState.update {
            it.copy(
                filtersCommon = it.filtersCommon.copy(
                    bathroomsMin = newMinBathroom?.toFloatOrNull(),
                    bathroomsMax = newMaxBathroom?.toFloatOrNull()
                )
            )
        }
        updateSearchResultCount(searchInput = buildSearchInput())
    }

    private fun updateSearchResultCount(searchInput: SearchInput) {
        // The id is taken before launching. Suppose requests 1 and 2 are in flight and 1 finishes
        // last: 1 != 2, so its count is dropped.
        val requestId = latestCountRequest.incrementAndGet()
        launchInViewModelScope {
            // A failed result gives null from getOrNull, which leaves the previous count on
            // screen.
            searchResultCountUseCase.getSearchResultCount(searchInput = searchInput)
                .getOrNull()?.takeIf { requestId == latestCountRequest.get() }?.let { count ->
                    mutableUiState.update {
                        it.copy(searchResultCount = count)
                    }
                }
        }
    }

    private fun buildSearchInput(): SearchInput {
        // Keeps every other filter from the manager's state and swaps in only the sheet's common
        // filters. FOR_SALE is used when no property status mode is set.
        return searchManager.state.value.filters.let {
            searchManager.state.value.withFilters(
                it.copy(
                    commonFilters = uiState.value.filtersCommon,
                    searchPropertyStatusMode = it.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE
                )
            )
        }
    }

    private fun applyRoomsFilter() {
        launchInViewModelScope {
            // The block given to runOnState builds the input from the sheet's state at the moment
            // the block runs.
            searchManager.runOnState { buildSearchInput() }
        }
    }

}
