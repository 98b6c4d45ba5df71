/*
 * Defines every user action and result that the location autocomplete search screen can report,
 * each as its own subtype of one sealed interface. Payload-carrying cases are data classes that
 * hold only the values needed to handle them, while payload-free cases are data objects. Because
 * the interface is sealed, a `when` over it can cover every case without an `else` branch.
 */
package com.obdato.feature.search.presentation.model.events

import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.SearchRecord

sealed interface SearchLocationAutoCompleteUiEvent {
    /**
     * Carries the raw text as entered, with no trimming or empty check done here.
     */
    data class OnPerformAutoCompleteSearch(val searchText: String) : SearchLocationAutoCompleteUiEvent
    data class OnAutoCompleteSearchError(val message: String) : SearchLocationAutoCompleteUiEvent
    /**
     * Holds the chosen location together with an integer index, so two clicks on equal locations
     * with different indexes are unequal events.
     */
    data class OnSuggestedLocationClicked(val suggestedLocation: AutoCompleteSectionLocationInfo, val index: Int) :
        SearchLocationAutoCompleteUiEvent

    data class OnRecentSavedSearchClicked(val searchRecord: SearchRecord) : SearchLocationAutoCompleteUiEvent

    /**
     * Identifies the record to delete only by its integer id, unlike the click event, which
     * carries the whole record.
     */
    data class OnDeleteRecentSearch(val searchRecordId: Int) : SearchLocationAutoCompleteUiEvent
    data class OnCommuteFilterApplied(val commuteFilter: CommuteSearch) : SearchLocationAutoCompleteUiEvent

    /**
     * Data objects have a single instance each, so they compare by identity and print their own
     * name.
     */
    data object OnCommuteSearchClicked : SearchLocationAutoCompleteUiEvent
    data object OnCommuteDialogDismissed : SearchLocationAutoCompleteUiEvent

    data object OnAiSearchFiltersCleared : SearchLocationAutoCompleteUiEvent

    data object OnClearAllRecentSearch : SearchLocationAutoCompleteUiEvent
    data object OnKeyboardSearchClicked : SearchLocationAutoCompleteUiEvent
    data object OnClearAllDialogDismissed : SearchLocationAutoCompleteUiEvent
    data object OnClearAllClicked : SearchLocationAutoCompleteUiEvent
    /**
     * The boolean is the only payload that tells one dismissal apart from another.
     */
    data class OnLocationAutoCompleteDismissed(val isList: Boolean) : SearchLocationAutoCompleteUiEvent
    data class OnTabChanged(val tabItem: SearchLocationAutoCompleteTabItem) : SearchLocationAutoCompleteUiEvent
    data object OnMicrophoneClicked : SearchLocationAutoCompleteUiEvent
    data object OnCurrentLocationClicked : SearchLocationAutoCompleteUiEvent
    data object OnAiSearchDiscoveryRowDismissed : SearchLocationAutoCompleteUiEvent
}
