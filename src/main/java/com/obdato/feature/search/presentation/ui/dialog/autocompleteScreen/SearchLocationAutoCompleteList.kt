/*
 * Renders the location autocomplete body: an optional dismissible discovery banner, then a
 * scrolling list with an optional detected-filters row followed by every suggestion section. User
 * actions leave only through the two callbacks. Suggestion taps go to onSuggestedLocationClicked
 * with a position inside their section, while banner dismissal and filter reset become
 * SearchLocationAutoCompleteUiEvent values passed to uiEvent. All content comes from uiState and
 * sections, and the only state kept here is the list's scroll position.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.StatusInfoBar
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteState
import com.obdato.functional.search_business.domain.model.AutoCompleteSection
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo

@Composable
internal fun SearchLocationAutoCompleteList(
    modifier: Modifier = Modifier,
    uiState: SearchLocationAutoCompleteState,
    sections: List<AutoCompleteSection> = emptyList(),
    onSuggestedLocationClicked: (AutoCompleteSectionLocationInfo, Int) -> Unit,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
) {
    // The callback holder is rebuilt only when uiState changes; otherwise the same instance is
    // reused across recompositions. Its lambdas capture the uiEvent seen when it was built.
    val aiCallbacks = remember(uiState) {
        AiSearchFiltersCallbacks(
            onResetClicked = { uiEvent(SearchLocationAutoCompleteUiEvent.OnAiSearchFiltersCleared) },
            onDiscoveryRowDismissed = { uiEvent(SearchLocationAutoCompleteUiEvent.OnAiSearchDiscoveryRowDismissed) },
        )
    }

    // The banner is emitted before the LazyColumn, not inside it, so it does not scroll with the
    // list. It appears only when both aiSearchState and its discoveryRowModel are non-null.
    uiState.aiSearchState?.discoveryRowModel?.let { discovery ->
        StatusInfoBar(
            text = discovery.bannerText,
            iconRes = discovery.startDrawable,
            modifier = Modifier.padding(top = 16.dp),
            showClose = true,
            onClose = aiCallbacks.onDiscoveryRowDismissed,
        )
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(
            horizontal = 20.dp,
            vertical = 20.dp,
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        val aiSearchState = uiState.aiSearchState
        // The detected-filters row needs both the AI state and its filters. It is always the first
        // list entry when present.
        if (aiSearchState != null && aiSearchState.aiFilters != null) {
            item {
                SearchLocationAutoCompleteFiltersDetected(
                    model = AiSearchSectionModel(
                        aiFilters = aiSearchState.aiFilters,
                    ),
                    callbacks = aiCallbacks,
                )
            }
        }

        // Each section emits a header, a 16dp spacer, its rows and a closing 16dp spacer. An empty
        // locationInfo still shows the header and both spacers, and an empty sections list leaves
        // at most the filters row.
        for (section in sections) {
            item {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = section.name,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }

            item {
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
            }

            val sectionItems = section.locationInfo
            // Rows have no keys, so they are identified by position. The reported index is
            // one-based and restarts in each section, so the third row of any section reports 3.
            itemsIndexed(
                items = sectionItems,
            ) { index, info ->
                SuggestedLocationListItem(
                    modifier = Modifier,
                    onSuggestedLocationClicked = {
                        onSuggestedLocationClicked(info, index + 1)
                    },
                    suggestedLocation = info,
                    query = uiState.searchAutoCompleteText,
                    showIcon = uiState.isBaymardFlagEnabled,
                )
            }

            // This trailing spacer separates the section from the next header and also follows the
            // last section.
            item {
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
            }
        }
    }
}
