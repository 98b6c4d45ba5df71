/*
 * Shows the currently applied search filters as dismissible chips under a heading, or nothing at
 * all when the state reports no chips. Chips wrap onto new lines with 8dp gaps. Tapping a chip
 * turns it into a DismissAppliedChip event that carries that chip's model and is sent to onEvent.
 * Removing the filter is left to whoever handles the event. Whether the panel is shown, and which
 * chips it lists, come only from the state passed in.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FlowRowComponent
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.states.AppliedFiltersPanelState
import com.obdato.feature.search.presentation.ui.component.ChipComponent

@Composable
fun AppliedFiltersPanelSection(
    modifier: Modifier = Modifier,
    state: AppliedFiltersPanelState,
    onEvent: (SearchFiltersClickUiEvents) -> Unit,
) {
    // Returning before the Column emits nothing, so the heading and top padding disappear too
    // rather than leaving an empty header.
    if (!state.hasChips) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcHeading3Text(
            text = stringResource(id = R.string.applied_filter_heading_label),
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            testTag = "search_filters_appliedFilters_header_text",
        )

        // Horizontal padding of 20dp matches the heading's start and end inset, so the chips line
        // up under it.
        FlowRowComponent(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            list = state.chips,
            horizontal = Arrangement.spacedBy(8.dp),
            vertical = Arrangement.spacedBy(8.dp),
            content = { chipModel ->
                ChipComponent(
                    chip = chipModel,
                    testTag = "search_filters_appliedFilters_chip_${chipModel.type.name}",
                    onChipClick = {
                        onEvent(SearchFiltersClickUiEvents.AppliedFiltersPanelEvent.DismissAppliedChip(chipModel))
                    },
                )
            },
        )
    }
}
