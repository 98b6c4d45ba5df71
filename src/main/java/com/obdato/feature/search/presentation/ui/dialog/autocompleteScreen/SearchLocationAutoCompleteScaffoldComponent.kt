/*
 * Lays out the location autocomplete screen as a Scaffold whose top bar and body both read from
 * one SearchLocationAutoCompleteState and report back through a single uiEvent callback. The top
 * bar turns its text, microphone and keyboard-search actions into
 * SearchLocationAutoCompleteUiEvent values, while its back button calls onDismissRequest directly.
 * The clear-all dialog is drawn after the Scaffold only while the state says it is shown. Its
 * choices also go out as events, so whatever holds the state decides when it closes.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteState

@Composable
fun SearchLocationAutoCompleteScaffoldComponent(
    onDismissRequest: () -> Unit,
    uiState: SearchLocationAutoCompleteState,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit
) {
    // Status and navigation bar insets are applied on the Scaffold itself, and the body adds the
    // Scaffold's contentPadding so it starts below the top bar.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .navigationBarsPadding(),
        topBar = {
            SearchLocationAutoCompleteTopAppBar(
                isHighlighted = uiState.isBaymardFlagEnabled,
                state = uiState.aiSearchState,
                searchText = uiState.searchAutoCompleteText,
                onBackButtonClicked = onDismissRequest,
                onPerformAutoCompleteSearch = {
                    uiEvent(
                        SearchLocationAutoCompleteUiEvent.OnPerformAutoCompleteSearch(it)
                    )
                },
                onMicrophoneClicked = {
                    uiEvent(
                        SearchLocationAutoCompleteUiEvent.OnMicrophoneClicked
                    )
                },
                onKeyboardSearchClicked = {
                    uiEvent(
                        SearchLocationAutoCompleteUiEvent.OnKeyboardSearchClicked
                    )
                },
            )
        },
        content = { contentPadding ->
            SearchLocationAutoCompleteContent(
                onDismissRequest = onDismissRequest,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                uiState = uiState,
                uiEvent = uiEvent
            )
        }
    )

    // Visibility is driven only by isClearAllDialogShown. Dismissing sends
    // OnClearAllDialogDismissed rather than hiding the dialog locally, so it stays up until the
    // state changes.
    if (uiState.isClearAllDialogShown) {
        SearchLocationAutoCompleteClearAllDialog(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            onDismissRequest = { uiEvent(SearchLocationAutoCompleteUiEvent.OnClearAllDialogDismissed) },
            onClearAllRecentSearch = { uiEvent(SearchLocationAutoCompleteUiEvent.OnClearAllRecentSearch) }
        )
    }
}
