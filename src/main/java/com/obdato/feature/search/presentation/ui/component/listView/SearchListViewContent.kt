/*
 * Picks what the search list view shows from searchResultContainerState: a spinner while loading,
 * an empty-results screen offering to edit filters, or the result list. List-specific actions go
 * out through searchListViewEvents and screen-level notices through onUiEvent, and entering the
 * composition reports once that the list view was rendered.
 */
package com.obdato.feature.search.presentation.ui.component.listView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.LoadingComponent
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchListViewEvent
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.ui.component.NoSearchResultsScreen
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

@Composable
fun SearchListViewContent(
    uiState: SearchUiState,
    searchListViewEvents: (SearchListViewEvent) -> Unit,
    onUiEvent: (SearchUiEvent) -> Unit,
    contentPadding: Dp = 0.dp,
) {
    // Keyed on Unit, so it runs once per entry into the composition rather than on each
    // recomposition.
    LaunchedEffect(Unit) {
        onUiEvent(SearchUiEvent.OnSearchListViewRendered)
    }

    when (uiState.searchResultContainerState) {
        is SearchResultContainerState.Loading -> {
            // Because the effect below lives inside this branch, it is cancelled when the state
            // leaves Loading and relaunched on the next entry.
            LoadingComponent(
                color = colorResource(R.color.loading_indicator),
                contentDescription = stringResource(R.string.loading_content_description),
                testTag = "search_main_loading_spinner",
            )
            // Sent once each time loading is shown, not on every recomposition.
            LaunchedEffect(Unit) {
                searchListViewEvents(SearchListViewEvent.OnAdBannerListDisposal)
            }
        }

        is SearchResultContainerState.NoResult -> {
            NoSearchResultsScreen(
                onEditFiltersClicked = {
                    searchListViewEvents(SearchListViewEvent.OnEditFiltersClicked)
                },
            )
        }

        is SearchResultContainerState.Success -> {
            val propertyCardResult = uiState.propertyCardContainer
            // In the Success state the list appears only if the property cards also loaded
            // successfully; any other result draws nothing here.
            if (propertyCardResult is PropertyCardUseCaseResult.Success) {
                // The caller's contentPadding, 0.dp by default, is passed on as the toolbar
                // height.
                SearchListViewScreen(
                    searchListViewEvents = { event -> searchListViewEvents(event) },
                    onUiEvent = onUiEvent,
                    toolbarHeight = contentPadding,
                    uiState = uiState,
                )
            }
        }
    }
}
