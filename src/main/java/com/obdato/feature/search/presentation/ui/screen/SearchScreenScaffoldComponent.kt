/*
 * Lays out the search results body: a location permission UI, a toolbar that slides in and out
 * with isSearchToolbarVisible, and either the list or the map, chosen by viewMode. The toolbar
 * reports its measured height through onChangeHeight into local state. That height becomes the
 * list's contentPadding or the map's bottom padding. All events leave through onUiEvent, and list
 * events are first wrapped in OnCardListViewModeEvent.
 */
package com.obdato.feature.search.presentation.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.obdato.feature.search.presentation.model.events.SearchCurrentLocationUiEvent
import com.obdato.feature.search.presentation.model.events.SearchListViewEvent
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.ui.component.LocationPermissionsScreen
import com.obdato.feature.search.presentation.ui.component.SearchMapViewContent
import com.obdato.feature.search.presentation.ui.component.SearchToolbar
import com.obdato.feature.search.presentation.ui.component.listView.SearchListViewContent
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SearchScreenScaffoldComponent(
    uiState: SearchUiState,
    onUiEvent: (SearchUiEvent) -> Unit,
    onCurrentLocationEvent: (SearchCurrentLocationUiEvent) -> Unit,
) {
    LocationPermissionsScreen(
        onUiEvent = onCurrentLocationEvent,
        locationPermissionDialogState = uiState.locationPermissionDialogState,
    )
    // Starts at 0.dp, so the content gets no toolbar padding until the first onChangeHeight call.
    // remember keeps the measured value across recompositions.
    var toolbarHeight by remember { mutableStateOf(0.dp) }
    // The lambda receives the content's full height and returns its negation. For example, a
    // 56px-tall toolbar starts at -56px and slides down into place, and the exit does the reverse
    // by sliding up by its own height.
    val slideInTransition = slideInVertically { -it }
    val slideOutTransition = slideOutVertically { -it }

    // zIndex(1f) draws the toolbar over sibling content such as the results Column, which keeps
    // the default z-index of 0.
    AnimatedVisibility(
        visible = uiState.isSearchToolbarVisible,
        modifier = Modifier.zIndex(1f),
        enter = slideInTransition,
        exit = slideOutTransition,
    ) {
        SearchToolbar(
            uiState = uiState,
            onUiEvent = onUiEvent,
            onChangeHeight = {
                toolbarHeight = it
            },
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) {
                // Exposes the testTag values in this subtree as resource IDs, so UI automation
                // tools can find them; mergeDescendants = false keeps each child as its own
                // semantics node.
                testTagsAsResourceId = true
            },
    ) {
        when (uiState.viewMode) {
            SearchResultsPageViewMode.LIST -> {
                // List-specific events come in as SearchListViewEvent and are wrapped before
                // forwarding, so the view model gets them through the single SearchUiEvent
                // channel.
                SearchListViewContent(
                    uiState = uiState,
                    searchListViewEvents = {
                        onUiEvent(SearchUiEvent.OnCardListViewModeEvent(it))
                    },
                    onUiEvent = onUiEvent,
                    contentPadding = toolbarHeight,
                )
            }

            SearchResultsPageViewMode.MAP -> {
                // mapBottomPadding takes the raw Float of the dp value. For example, 64.dp passes
                // 64f, a dp number and not a pixel count.
                SearchMapViewContent(
                    uiState = uiState,
                    searchMapEvents = onUiEvent,
                    mapBottomPadding = toolbarHeight.value,
                )
                // Runs once when the map branch enters composition, so list ad banners get the
                // disposal event while map mode is shown. It uses the same OnCardListViewModeEvent
                // wrapper as the list.
                LaunchedEffect(Unit) {
                    onUiEvent(SearchUiEvent.OnCardListViewModeEvent(SearchListViewEvent.OnAdBannerListDisposal))
                }
            }
        }
    }
}
