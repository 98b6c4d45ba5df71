/*
 * Chooses what the location autocomplete area shows from the result container state inside
 * uiState, and passes user actions and failures up as UI events through uiEvent. The initial state
 * shows the screen with test tags exposed as resource ids. Success shows the result list, and no
 * result shows nothing. Failure shows nothing but reports its error message as an event.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteResultContainerState
import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteState
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo

@Composable
fun SearchLocationAutoCompleteContent(
    modifier: Modifier = Modifier,
    uiState: SearchLocationAutoCompleteState,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit
) {
    // The caller's modifier styles only this column; each child builds its own modifier.
    Column(modifier = modifier) {
        // Binding the state to a val lets smart casts reach results and error inside each branch.
        when (val resultContainerState = uiState.resultContainerState) {
            is SearchLocationAutoCompleteResultContainerState.Initial -> {
                // The whole uiState and callback are passed on, so that screen sends its events
                // through the same channel.
                SearchLocationAutoCompleteScreen(
                    modifier = Modifier.semantics {
                        applyContainerSemantics()
                    },
                    uiState = uiState,
                    uiEvent = uiEvent
                )
            }

            is SearchLocationAutoCompleteResultContainerState.Success -> {
                // Clicks are wrapped into events rather than handled here, leaving the outcome to
                // whoever receives uiEvent.
                SearchLocationAutoCompleteList(
                    searchResults = resultContainerState.results,
                    onSuggestedLocationClicked = { selectedLocation ->
                        emitSuggestedLocationClicked(
                            uiEvent = uiEvent,
                            selectedLocation = selectedLocation
                        )
                    }
                )
            }

            is SearchLocationAutoCompleteResultContainerState.NoResult -> {
                // Nothing is shown when there are no results.
            }

            is SearchLocationAutoCompleteResultContainerState.Failure -> {
                // This is sent once for each new Failure state, not on every recomposition.
                // A null error message becomes an empty string.
                LaunchedEffect(resultContainerState) {
                    uiEvent(
                        SearchLocationAutoCompleteUiEvent.OnAutoCompleteSearchError(
                            message = resultContainerState.error.message.orEmpty()
                        )
                    )
                }
            }
        }
    }
}

// Exposes test tags as resource ids for UI tests.
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.applyContainerSemantics() {
    testTagsAsResourceId = true
}

/**
 * Builds an OnSuggestedLocationClicked event from the chosen location and sends it through the
 * given callback; it holds no state.
 */
private fun emitSuggestedLocationClicked(
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
    selectedLocation: AutoCompleteSectionLocationInfo
) {
    uiEvent(
        SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked(location = selectedLocation)
    )
}
