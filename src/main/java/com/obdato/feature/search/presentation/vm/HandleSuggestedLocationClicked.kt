package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType

internal suspend fun SearchLocationAutoCompleteViewModel.handleSuggestedLocationClicked(
    action: SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked
) {
    val mprId = action.suggestedLocation.mprId
    // Runs before branching, so both paths sync AI filters first.
    syncAiSearchFiltersFor()

    // Only an ADDRESS suggestion with an mprId takes the address search path; any other
    // suggestion, or an address without mprId, is handled as a location search.
    if (action.suggestedLocation.areaType == LocationSuggestionAreaType.ADDRESS && mprId != null) {
        onAddressSearch(action.suggestedLocation)
    } else {
        refreshSearchFilters()
        updateSearchText(action.suggestedLocation.suggestedText)
        emitUiEventFor(action)
        searchManager.updateSearchInput {
            getSearchInputForLocation(action)
        }
        // Null slug ids are tracked as empty strings rather than skipped.
        autocompleteTrackUseCase.trackAutocomplete(
            item = action.suggestedLocation.slugId.orEmpty(),
            city = action.suggestedLocation.citySlugId.orEmpty(),
            originQuery = action.suggestedLocation.suggestedText,
            sessionId = sessionIdFlow.value
        )
    }
}
