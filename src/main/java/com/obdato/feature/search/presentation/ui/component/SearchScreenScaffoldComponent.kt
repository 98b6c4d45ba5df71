/*
 * Draws the search screen as one full-size column with a toolbar on top and, below it, a body
 * picked from the result container state. The whole UI state and the event callback go to the
 * toolbar, so user actions travel up through onUiEvent. The body reads only the container state
 * and the view mode. The function keeps no state of its own and redraws from whatever state it is
 * given.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.LoadingComponent
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.SearchResultContainerState
import com.obdato.feature.search.presentation.model.SearchResultsPageViewMode
import com.obdato.feature.search.presentation.model.SearchUiState
import com.obdato.feature.search.presentation.model.events.SearchUiEvent

/**
 * The opt-in is needed for testTagsAsResourceId set in the column's semantics below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchScreenContent(
    uiState: SearchUiState,
    onUiEvent: (SearchUiEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                // Exposes test tags as resource ids for UI tests
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar is drawn in every container state, loading included, so it stays on screen
        // while results change.
        SearchToolbar(
            uiState = uiState,
            onUiEvent = onUiEvent
        )
        // Binding the state to containerState lets the Success branch read its results through a
        // smart cast.
        when(val containerState = uiState.searchResultContainerState) {
            is SearchResultContainerState.Loading -> {
                // The spinner shows only in LIST mode; in any other view mode the loading state
                // draws nothing below the toolbar.
                if (uiState.viewMode == SearchResultsPageViewMode.LIST) {
                    LoadingComponent(
                        progressLabel = stringResource(R.string.search_loading_label),
                        loaderColor = colorResource(R.color.search_loading_spinner),
                        testTag = "search_main_loading_spinner"
                    )
                }
            }
            is SearchResultContainerState.NoResult -> {
                Text(
                    text = stringResource(R.string.search_no_results),
                    modifier = Modifier.padding(16.dp)
                )
            }
            is SearchResultContainerState.Success -> {
                // Results are shown as their toString text.
                Text(
                    text = containerState.results.toString(),
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}
