/*
 * Draws the search results page's top bar as one column. The column holds a row with the search
 * launch button and the map/list toggle, then the active filter pills, then an optional
 * popular-filters section, and finally an options row that appears only in list mode and animates
 * in and out. Each user action becomes a SearchUiEvent through a small private helper and goes to
 * the caller's onUiEvent. The toolbar keeps no state of its own and reads everything from
 * SearchUiState. Whenever its measured height changes, it reports the new height in Dp through
 * onChangeHeight.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode

@Composable
fun SearchToolbar(
    uiState: SearchUiState,
    onUiEvent: (SearchUiEvent) -> Unit,
    onChangeHeight: (Dp) -> Unit
) {
    // Density is read here during composition because the onSizeChanged lambda runs after layout,
    // outside a composable scope, where LocalDensity cannot be read.
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .shadow(2.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .onSizeChanged {
                // onSizeChanged fires with the new pixel size each time layout changes it,
                // including every frame of the options row expanding or shrinking, so the caller
                // may get many height updates in a row.
                reportToolbarHeight(onChangeHeight, density, it)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp).padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives the search button all the width left after the 12dp spacer and
            // the mode button are measured.
            SearchBarLaunchButton(
                modifier = Modifier.weight(1f),
                queryText = uiState.searchLocationText,
                onClick = { emitSearchBarClicked(onUiEvent) }
            )

            Spacer(modifier = Modifier.width(12.dp))

            SearchModeButton(
                searchResultsPageViewMode = uiState.viewMode,
                onClick = { emitMapListToggleClicked(onUiEvent) }
            )
        }

        Spacer(modifier = Modifier.padding(top = 4.dp))

        PillsList(
            uiState.filterMenus,
            filterSelected = {
                emitFilterPillSelected(onUiEvent, it)
            },
            onDismiss = {
                emitFilterPillDismissed(onUiEvent, it)
            },
            onDropDown = {
                emitFilterPillDropDown(onUiEvent, it)
            }
        )

        // Popular filters need both the flag and LIST mode, so MAP mode hides them even when the
        // flag is true; unlike the options row, they appear and vanish without animation.
        if (uiState.isPopularFiltersVisible && uiState.viewMode == SearchResultsPageViewMode.LIST) {
            Spacer(modifier = Modifier.padding(top = 4.dp))

            RdcCaption1SemiBoldText(
                text = stringResource(R.string.popular_filters_title),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = text_primary
            )

            // In this list, both selecting and dismissing a chip emit OnPopularFilterSelected, and
            // the drop-down callback does nothing.
            PillsList(
                uiState.popularFilterMenus,
                filterSelected = { chip -> emitPopularChipSelected(onUiEvent, chip) },
                onDismiss = { chip -> emitPopularChipSelectedFromList(onUiEvent, chip) },
                onDropDown = { chip -> ignoreChipClick(chip) }
            )
        }

        // The row grows downward from its top edge and shrinks back toward it, so the content
        // above it stays in place while the toolbar's height changes.
        AnimatedVisibility(
            visible = uiState.viewMode == SearchResultsPageViewMode.LIST,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            buildListViewOptionsRow(uiState, onUiEvent)
        }
    }
}

/**
 * Converts the pixel height to Dp with the captured density; for example, 240 px at density 2.0 is
 * reported as 120.dp.
 */
private fun reportToolbarHeight(
    onChangeHeight: (Dp) -> Unit,
    density: Density,
    size: IntSize
) {
    onChangeHeight(with(density) { size.height.toDp() })
}

/**
 * Each emit helper below forwards exactly one SearchUiEvent. Taps that carry no data send
 * argument-free events, while the pill callbacks wrap the ChipModel that the pill handed back.
 */
private fun emitSearchBarClicked(onUiEvent: (SearchUiEvent) -> Unit) {
    onUiEvent(SearchUiEvent.OnSearchBarClicked)
}

private fun emitMapListToggleClicked(onUiEvent: (SearchUiEvent) -> Unit) {
    onUiEvent(SearchUiEvent.OnMapListToggleClicked)
}

private fun emitFilterPillSelected(onUiEvent: (SearchUiEvent) -> Unit, chip: ChipModel) {
    onUiEvent(SearchUiEvent.OnFilterPillSelected(chip))
}

private fun emitFilterPillDismissed(onUiEvent: (SearchUiEvent) -> Unit, chip: ChipModel) {
    onUiEvent(SearchUiEvent.OnFilterPillDismissed(chip))
}

private fun emitFilterPillDropDown(onUiEvent: (SearchUiEvent) -> Unit, chip: ChipModel) {
    onUiEvent(SearchUiEvent.OnFilterPillDropDown(chip))
}

private fun emitPopularChipSelected(onUiEvent: (SearchUiEvent) -> Unit, chip: ChipModel) {
    onUiEvent(SearchUiEvent.OnPopularFilterSelected(chip))
}

private fun emitPopularChipSelectedFromList(onUiEvent: (SearchUiEvent) -> Unit, chip: ChipModel) {
    onUiEvent(SearchUiEvent.OnPopularFilterSelected(chip))
}

private fun ignoreChipClick(chip: ChipModel) {
    // no-op
}

/**
 * The AnimatedVisibilityScope receiver means this builder can only be called from inside an
 * AnimatedVisibility content block.
 */
@Composable
private fun AnimatedVisibilityScope.buildListViewOptionsRow(
    uiState: SearchUiState,
    onUiEvent: (SearchUiEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A count is shown only for a Success state. Any other state, or missing results or total,
        // falls back to 0; for example, Success with total 37 shows 37, while a loading state
        // shows 0.
        val resultCount = (uiState.searchResultContainerState as? SearchResultContainerState.Success)
            ?.results?.total ?: 0
        val sortLabel = uiState.sortOptionLabel
        ListViewOptionsToolbar(
            resultsNumber = resultCount,
            sortLabel = sortLabel,
            onSortClick = {
                emitSortByLabelClicked(onUiEvent)
            },
            onSaveSearchClick = {
                emitSaveSearchClicked(onUiEvent)
            },
            status = uiState.isSavedSearchEnabled
        )
        // This 12dp bottom gap is inside the animated column, so it expands and collapses together
        // with the options row.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

private fun emitSortByLabelClicked(onUiEvent: (SearchUiEvent) -> Unit) {
    onUiEvent(SearchUiEvent.OnSortByLabelClicked)
}

/**
 * Like the sort event, this takes no arguments; whether saving is enabled reaches the toolbar only
 * through its status parameter.
 */
private fun emitSaveSearchClicked(onUiEvent: (SearchUiEvent) -> Unit) {
    onUiEvent(SearchUiEvent.OnSaveSearchClicked)
}
