/*
 * Builds the location autocomplete screen: a tab row for switching search modes, then a padded
 * column holding a current-location entry, a commute-time entry, the recent search list and the
 * saved search list. It keeps no state of its own. It reads uiState and turns each click into a
 * SearchLocationAutoCompleteUiEvent passed to uiEvent.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteState
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent

@Composable
fun SearchLocationAutoCompleteScreen(
    modifier: Modifier = Modifier,
    uiState: SearchLocationAutoCompleteState,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
) {
    val tabBarConfig = uiState.tabBarConfig
    val tabSelection = uiState.tabItemSelection
    // The tab row sits outside the Column, so the caller's layout decides where it goes. A tab
    // click sends OnTabChanged with the clicked item, and the highlight moves only once uiState
    // carries the new tabItemSelection.
    SearchLocationAutoCompleteTabRow(
        tabBarConfig = tabBarConfig,
        selectedTab = tabSelection,
        onTabItemClicked = { uiEvent(SearchLocationAutoCompleteUiEvent.OnTabChanged(it)) },
        modifier = modifier
    )

    Column(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each entry's trailing lambda is its click handler, and its test tag lets UI tests find
        // that row.
        ContentTabItem(
            modifier = modifier.testTag("search_autocomplete_tab_current_location"),
            iconResId = R.drawable.g,
            textResId = R.string.W0,
        ) { uiEvent(SearchLocationAutoCompleteUiEvent.OnCurrentLocationClicked) }

        ContentTabItem(
            modifier = modifier.testTag("search_autocomplete_tab_search_by_commute_time"),
            iconResId = R.drawable.f,
            textResId = R.string.V0
        ) {
            uiEvent(SearchLocationAutoCompleteUiEvent.OnCommuteSearchClicked)
        }

        // The list's trailing lambda is its clear-all action, reported as OnClearAllClicked.
        SearchLocationAutoCompleteRecentSearchList(modifier = modifier) {
            uiEvent(SearchLocationAutoCompleteUiEvent.OnClearAllClicked)
        }
        // Takes no parameters, so nothing from uiState or uiEvent reaches the saved search list
        // here.
        SearchLocationAutoCompleteSavedSearchList()
    }
}
