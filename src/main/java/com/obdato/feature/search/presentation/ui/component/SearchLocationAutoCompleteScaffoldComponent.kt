/*
 * Builds the full-screen autocomplete layout by wiring one state object and one event callback
 * into the top bar, the body and an optional confirm dialog. Child callbacks are turned into
 * SearchLocationAutoCompleteUiEvent values and passed up through uiEvent, so this composable
 * decides nothing itself. The owner of uiState reacts to those events and recomposes with new
 * state. Closing the whole screen goes through onDismissRequest rather than an event.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteState
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent

@Composable
fun SearchLocationAutoCompleteScaffoldComponent(
    onDismissRequest: () -> Unit,
    uiState: SearchLocationAutoCompleteState,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit
) {
    // The scaffold's inner padding is applied to the content so the body is not drawn beneath the
    // top bar.
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            SearchLocationAutoCompleteTopAppBar(
                state = uiState,
                onDismissRequest = onDismissRequest,
                onPerformAutoCompleteSearch = { text: String ->
                    uiEvent(SearchLocationAutoCompleteUiEvent.OnPerformAutoCompleteSearch(text = text))
                },
                onMicrophoneClicked = {
                    uiEvent(SearchLocationAutoCompleteUiEvent.OnMicrophoneClicked)
                }
            )
        }) { padding: PaddingValues ->
        SearchLocationAutoCompleteContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            state = uiState,
            onUiEvent = uiEvent
        )
    }

    // The dialog shows only while the state flag is true. Dismiss and confirm each send an event,
    // and the dialog stays up until new state clears the flag.
    if (uiState.isClearAllDialogShown) {
        SearchLocationAutoCompleteClearAllDialog(
            onDismissRequest = {
                uiEvent(SearchLocationAutoCompleteUiEvent.OnClearAllDialogDismissed)
            },
            onConfirm = {
                uiEvent(SearchLocationAutoCompleteUiEvent.OnClearAllRecentSearch)
            },
            modifier = Modifier.semantics {
                // Exposes test tags in the dialog's subtree as resource ids, for UI testing tools
                // that look up elements by id.
                this.testTagsAsResourceId = true
            }
        )
    }
}
