/*
 * Builds the location autocomplete sheet: an optional AI discovery banner, then a padded column
 * with the current-location and commute tabs, an optional AI filters section, and the saved and
 * recent search lists. Every user action is turned into a SearchLocationAutoCompleteUiEvent and
 * passed to uiEvent, and some actions also call onDismissRequest. The AI banner and the filters
 * section share one callbacks object, so both send the same events. Each optional section is shown
 * only when its part of uiState is non-null.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.StatusInfoBar
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteState

@Composable
fun SearchLocationAutoCompleteScreen(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    uiState: SearchLocationAutoCompleteState,
    uiEvent: (event: SearchLocationAutoCompleteUiEvent) -> Unit,
) {
    // The callbacks are rebuilt whenever uiState changes, and each one sends a single fixed event
    // through uiEvent.
    val aiSearchFiltersCallbacks = remember(uiState) {
        AiSearchFiltersCallbacks(
            onResetClicked = { uiEvent(SearchLocationAutoCompleteUiEvent.OnAiSearchFiltersCleared) },
            onDiscoveryRowDismissed = {
                uiEvent(SearchLocationAutoCompleteUiEvent.OnAiSearchDiscoveryRowDismissed)
            },
        )
    }

    // The banner appears only when both aiSearchState and its discoveryRowModel are non-null, and
    // its close button sends OnAiSearchDiscoveryRowDismissed.
    uiState.aiSearchState?.discoveryRowModel?.let { discoveryRowModel ->
        StatusInfoBar(
            iconRes = discoveryRowModel.startDrawable,
            text = discoveryRowModel.bannerText,
            showClose = true,
            onClose = aiSearchFiltersCallbacks.onDiscoveryRowDismissed,
        )
    }

    // The banner is emitted before and outside this Column, so it does not get the 20 dp
    // horizontal padding.
    Column(modifier.padding(horizontal = 20.dp)) {
        @Suppress("MagicNumber")
        SearchLocationAutoCompleteContentTab(
            modifier = modifier.testTag("search_autocomplete_tab_current_location"),
            iconRes = R.drawable.ic_current_location,
            titleRes = R.string.current_location,
            onClick = {
                uiEvent.apply {
                    // The event is sent first and then the sheet is dismissed, whereas the commute
                    // tab below sends its event without dismissing.
                    invoke(SearchLocationAutoCompleteUiEvent.OnCurrentLocationClicked)
                    onDismissRequest()
                }
            },
        )

        @Suppress("MagicNumber")
        SearchLocationAutoCompleteContentTab(
            modifier = modifier.testTag("search_autocomplete_tab_search_by_commute_time"),
            iconRes = R.drawable.ic_commute,
            titleRes = R.string.search_by_commute_time,
            onClick = {
                uiEvent.invoke(SearchLocationAutoCompleteUiEvent.OnCommuteSearchClicked)
            },
        )

        // The filters section is skipped when aiSearchState or aiFilters is null, and its reset
        // action sends OnAiSearchFiltersCleared.
        uiState.aiSearchState?.aiFilters?.let { aiFilters ->
            SearchLocationAutoCompleteFiltersDetected(
                model = AiSearchSectionModel(aiFilters),
                callbacks = aiSearchFiltersCallbacks,
            )
        }

        // The saved and recent lists get the same onDismissRequest and uiEvent, so their item
        // clicks can report events and close the sheet.
        SearchLocationAutoCompleteSavedSearchList(
            onDismissRequest = onDismissRequest,
            uiEvent = uiEvent,
            savedSearchList = uiState.savedSearchList,
            parentModifier = modifier,
        )

        SearchLocationAutoCompleteRecentSearchList(
            onDismissRequest = onDismissRequest,
            uiEvent = uiEvent,
            recentSearchList = uiState.recentSearchList,
            modifier = modifier,
        )
    }
}
