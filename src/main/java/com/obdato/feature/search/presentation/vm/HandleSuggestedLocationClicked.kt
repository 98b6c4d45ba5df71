/*
 * Handles a tap on a suggested location. Search filters are synced first. An address suggestion
 * with an mprId goes to onAddressSearch; any other suggestion applies AI filters, sets the request
 * text, passes the event on, rebuilds the search input and records an autocomplete tracking call.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import kotlinx.coroutines.flow.update

internal suspend fun SearchLocationAutoCompleteViewModel.handleSuggestedLocationClicked(
    action: SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked
) {
    val mprId = action.suggestedLocation.mprId
    syncSearchFilters()

    // Both checks must hold, so an address with a null mprId takes the general branch.
    if (action.suggestedLocation.areaType == LocationSuggestionAreaType.ADDRESS && mprId != null) {
        onAddressSearch(action.suggestedLocation)
    } else {
        applyAiFiltersToSearch()
        suggestionRequest.update { it.copy(searchText = action.suggestedLocation.suggestedText) }
        emitUiEvent(action)
        searchManager.runOnState {
            buildSearchInputForSuggestion(action)
        }
        // Missing slugs are sent as empty strings, and the current session id is sent as the
        // autocomplete id.
        autocompleteTrackUseCase.trackAutocomplete(
            slugId = action.suggestedLocation.slugId.orEmpty(),
            citySlugId = action.suggestedLocation.citySlugId.orEmpty(),
            searchText = action.suggestedLocation.suggestedText,
            autocompleteId = sessionIdFlow.value
        )
    }
}
