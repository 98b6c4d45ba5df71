/*
 * Holds the whole location auto-complete screen state as one immutable value, so each change is a
 * new copy made with the data class copy function. The defaults describe the first screen: no
 * results, an empty query, no dialog open and empty saved and recent search lists.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarConfig
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem
import com.obdato.functional.search_business.domain.model.SearchRecord

/**
 * aiSearchState is nullable but defaults to a fresh instance, so null is a separate value from the
 * default.
 */
data class SearchLocationAutoCompleteState(
    val searchLocationAutoCompleteResultContainerState: SearchLocationAutoCompleteResultContainerState = SearchLocationAutoCompleteResultContainerState.NoResult,
    val searchAutoCompleteText: String = "",
    val tabBarConfig: SearchLocationAutoCompleteTabBarConfig = SearchLocationAutoCompleteTabBarConfig(),
    val tabItemSelection: SearchLocationAutoCompleteTabItem = SearchLocationAutoCompleteTabItem(),
    val isClearAllDialogShown: Boolean = false,
    val savedSearchList: List<SearchRecord> = emptyList(),
    val recentSearchList: List<SearchRecord> = emptyList(),
    val isBaymardFlagEnabled: Boolean = false,
    val aiSearchState: AiSearchUiState? = AiSearchUiState(),
    val dialogsState: AutoCompleteDialogsState = AutoCompleteDialogsState.None
)
