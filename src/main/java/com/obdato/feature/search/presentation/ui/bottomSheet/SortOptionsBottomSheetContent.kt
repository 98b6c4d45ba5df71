/*
 * Lays out the sort-options sheet as a title with a close action, a scrolling list with one radio
 * row per entry of uiState.sortOptions, and a full-width apply button. It holds no state of its
 * own: selections and the apply press become SortOptionsUiEvent values passed to uiEvent, while
 * closing calls onDismissRequest directly without going through the event path.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SortOptionsUiEvent
import com.obdato.feature.search.presentation.model.states.SortOptionsUiState
import com.obdato.feature.search.presentation.ui.component.RadioButtonComponent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SortOptionsBottomSheetContent(
    uiState: SortOptionsUiState,
    uiEvent: (SortOptionsUiEvent) -> Unit,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 20.dp)
            // Expose test tags as resource ids for UI automation
            .semantics { testTagsAsResourceId = true }
    ) {
        // The test tags are fixed strings, and UI automation looks them up by these exact values.
        BottomSheetTitleComponent(
            title = stringResource(R.string.sort_options_title),
            onCloseClick = onDismissRequest,
            titleTestTag = "search_listSrp_sortOptions_title",
            closeButtonTestTag = "search_listSrp_sortOptions_close_button"
        )

        Spacer(modifier = Modifier.height(16.dp))

        // An empty sortOptions list renders no rows, but the title and the apply button are still
        // shown.
        LazyColumn {
            // Items have no explicit key, so rows are identified by position; reordering the list
            // recomposes rows by index rather than by option.
            items(uiState.sortOptions) {
                RadioButtonComponent(
                    sortOption = it,
                    onClick = { uiEvent(SortOptionsUiEvent.OnSortOptionSelected(it)) }
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Pressing apply only sends the event; any further effect, such as closing the sheet,
        // depends on how the view model and the caller react.
        FilledButton(
            text = stringResource(R.string.sort_options_apply),
            onClick = { uiEvent(SortOptionsUiEvent.OnApplySortOptionFilter) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .testTag("search_listSrp_sortOptions_apply")
        )
    }
}
