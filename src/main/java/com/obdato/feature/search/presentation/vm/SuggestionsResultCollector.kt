/*
 * Turns each suggestion result into its suggestions for the downstream collector. When AI search
 * is available, it also refreshes the view model's AI search state and mirrors that state into the
 * main UI state.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.states.AiSearchUiState
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteState
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SuggestionsResultCollector(
    private val collector: FlowCollector<LocationAutoCompleteSuggestions?>,
    private val model: SearchLocationAutoCompleteViewModel
) : FlowCollector<LocationAutoCompleteSuggestionResult> {
    override suspend fun emit(value: LocationAutoCompleteSuggestionResult) {
        // This is a safe cast, so a non-Success result gives null suggestions and null
        // searchFilters.
        val successState = value as? LocationAutoCompleteSuggestionResult.Success
        val autocompleteSuggestions = successState?.suggestions

        if (model.aiSearchUiState.value.isAiSearchAvailable) {
            model.aiSearchUiState.update {
                it.copy(
                    searchFilters = successState?.searchFilters,
                    isLoading = false,
                    aiFilters = model.aiSearchFiltersUiModelMapper.mapFilters(
                        searchFilters = successState?.searchFilters
                    )
                )
            }

            // This reads the AI state just written, so it must run after the update above.
            model.mutableUiState.update {
                it.copy(aiSearchState = model.aiSearchUiState.value)
            }
        }

        // The emit happens whether or not AI search is available, and it may emit null.
        collector.emit(autocompleteSuggestions)
    }
}
