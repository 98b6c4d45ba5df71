package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.model.states.SrpPaginationState
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.utils.SaveSearchUtils
import kotlinx.coroutines.flow.update

/**
 * Responsible for processing SearchState changes from [SearchManager] and updating
 * [SearchUiState].
 *
 * This is the state bridge between the business layer ([SearchManager]) and the
 * presentation layer ([SearchUiState]).
 */
internal class SearchViewModelLoadSearchResults(
    private val viewModel: SearchViewModel,
) {

    /**
     * Maps the manager state to a result container, queries the manager, then publishes one UI
     * state update and triggers the downstream reloads.
     */
    suspend operator fun invoke(searchState: SearchManagerState) = with(viewModel) {
        // Step 1: Derive the uiContainer from SearchState (if actionable)
        val uiContainer = when (searchState) {
            is SearchManagerState.Success -> updateSearchResultState(searchState.latest)

            is SearchManagerState.Failure -> updateSearchResultState(searchState.recovered)

            is SearchManagerState.EmptyTitle -> {
                // Only the first EmptyTitle state applies the input's filters. The atomic flag
                // lets exactly one caller win, and every later EmptyTitle clears the location
                // instead.
                if (initialSearchTriggered.compareAndSet(false, true)) {
                    updateFilters(searchState.searchInput.filters)
                } else {
                    searchManager.runOnState { clearLocation() }
                }
                SearchResultContainerState.NoResult
            }

            else -> SearchResultContainerState.Loading
        }

        // Step 3: Query the manager with the latest input, then load the property cards
        val latestInput = searchManager.state.value
        val resultState = searchManager.isSearchInputSaved(latestInput)
        // A null update keeps the existing property card container below.
        val pendingUpdate = getPropertyCardModels(uiContainer)
        val canShowHeart = containsFlaggedProperty(uiContainer)

        // Step 4: Cancel any ongoing search job for this VM
        searchJob?.cancel()
        // Cleared so a later check sees no running job.
        searchJob = null

        // Step 5: Update UI state
        // The UI reflects the input that was sent, so the saved status matches its location and
        // filters.
        mutableUiState.update { state ->
            state.copy(
                searchLocationText = getSearchLocationTextUseCase.getLocationText(latestInput),
                searchResultContainerState = uiContainer,
                isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                    latestInput.filters.searchPropertyStatusMode,
                    latestInput.location.areaType,
                    resultState,
                ),
                sortOptionLabel = searchFilterMapperManager.getSortOptionLabel(latestInput),
                searchPropertyStatusMode = latestInput.filters.searchPropertyStatusMode,
                propertyCardContainer = pendingUpdate ?: state.propertyCardContainer,
                isFlyAroundAvailable = isLazyFeatureEnabled() && canShowHeart,
                srpPaginationState = SrpPaginationState.Idle,
                isPaginationLoading = isResultCountInRange(
                    propertyCards = uiContainer,
                ),
                isTrueEndOfSrpList = false,
            )
        }

        // Step 6: Trigger pick/emission
        loadFilterPicks()

        // Step 7: Trigger flow updates
        refreshSrpAds()
        updateCombinedItems()
    }

    /**
     * Only the location is reset; filters and the other input fields are kept.
     */
    private fun SearchInput.clearLocation() = copy(
        location = SearchLocationInput.DEFAULT
    )

}
