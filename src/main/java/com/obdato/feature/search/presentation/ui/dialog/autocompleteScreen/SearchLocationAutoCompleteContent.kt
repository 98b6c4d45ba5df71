/*
 * Renders the autocomplete screen body as a tab row on top, with a region below it chosen by the
 * result container state. User actions leave through the single uiEvent callback as
 * SearchLocationAutoCompleteUiEvent values: a tab click becomes OnTabChanged and a suggestion
 * click becomes OnSuggestedLocationClicked. In the Initial state the full screen is shown, and in
 * Success a list of sections. In NoResult nothing is drawn below the tabs, while Failure draws
 * nothing and only reports the error.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteState

/**
 * This function keeps no remembered state of its own: everything it shows comes from uiState, and
 * the caller must send a new uiState for the view to change.
 */
@Composable
fun SearchLocationAutoCompleteContent(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    uiState: SearchLocationAutoCompleteState,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit
) {
    // Only the outer Column gets the caller's modifier, and each child starts from a fresh
    // Modifier.
    Column(
        modifier = modifier
    ) {
        // Setting testTagsAsResourceId lets UI automation tools see the test tags in this subtree
        // as resource ids.
        SearchLocationAutoCompleteTabRow(
            tabBarConfig = uiState.tabBarConfig,
            selectedTab = uiState.tabItemSelection,
            onTabItemClicked = { uiEvent(SearchLocationAutoCompleteUiEvent.OnTabChanged(it)) },
            modifier = Modifier.semantics { testTagsAsResourceId = true }
        )

        // Binding the state to a val lets the Success and Failure branches smart-cast it and read
        // results or error.
        when (val state = uiState.searchLocationAutoCompleteResultContainerState) {
            is SearchLocationAutoCompleteResultContainerState.Initial -> {
                // Initial is the only branch that passes onDismissRequest on, and it gives the
                // child the whole uiState.
                SearchLocationAutoCompleteScreen(
                    onDismissRequest = onDismissRequest,
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    uiState = uiState,
                    uiEvent = uiEvent
                )
            }

            is SearchLocationAutoCompleteResultContainerState.Success -> {
                // Each click also sends the row's 1-based position within its section.
                SearchLocationAutoCompleteList(
                    uiState = uiState,
                    sections = state.results,
                    onSuggestedLocationClicked = { location, index ->
                        uiEvent(
                            SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked(
                                suggestedLocation = location,
                                index = index
                            )
                        )
                    },
                    uiEvent = uiEvent
                )
            }

            is SearchLocationAutoCompleteResultContainerState.NoResult -> {
            }

            is SearchLocationAutoCompleteResultContainerState.Failure -> {
                // This event is sent once each time a new failure state is shown. A null error
                // message is sent as an empty string.
                LaunchedEffect(state) {
                    // The event is sent from the effect's coroutine rather than during
                    // composition, so recomposition alone does not repeat it. A Failure equal to
                    // the previous one keeps the same key, so nothing is sent again.
                    uiEvent(
                        SearchLocationAutoCompleteUiEvent.OnAutoCompleteSearchError(
                            state.error.message ?: ""
                        )
                    )
                }
            }
        }
    }
}
