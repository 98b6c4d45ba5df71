/*
 * Holds everything the location autocomplete screen shows as one immutable value: the result
 * container, the typed query, the tabs on offer, the selected tab and whether the clear-all dialog
 * is open.
 */
package com.obdato.feature.search.presentation.model

import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteResultContainerState

/**
 * The default selection (BUY at index 0) exists even though the default tab list is empty.
 */
data class SearchLocationAutoCompleteState(
    val searchLocationAutoCompleteResultContainerState: SearchLocationAutoCompleteResultContainerState = SearchLocationAutoCompleteResultContainerState.NoResult,
    val searchAutoCompleteText: String = "",
    val tabBarConfig: SearchLocationAutoCompleteTabBarConfig = SearchLocationAutoCompleteTabBarConfig(),
    val tabItemSelection: SearchLocationAutoCompleteTabItem = SearchLocationAutoCompleteTabItem(),
    val isClearAllDialogShown: Boolean = false
)
