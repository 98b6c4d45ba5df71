/*
 * Draws the rooms filter sheet: a title with a close action, the bedroom and bathroom range
 * controls, and a button that shows the result count. It keeps no state of its own and reads the
 * filters and the count from its parameters. Each control change is wrapped by a small private
 * helper into a RoomsBottomSheetUiEvent and sent through onUiEvent. The button sends
 * OnApplyRoomsFilter and then dismisses the sheet.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.RoomsBottomSheetUiEvent
import com.obdato.feature.search.presentation.ui.component.filter.RoomsFilterContent
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.extensions.formatWithGrouping

@Composable
internal fun RoomsBottomSheetContent(
    filterParameters: SearchFiltersCommon,
    searchResultCount: Int,
    onUiEvent: (RoomsBottomSheetUiEvent) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Only vertical padding is applied here, so the title and filter content span the full width,
    // while the button adds its own 20dp horizontal inset.
    Column(
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetTitleComponent(
            title = stringResource(R.string.rooms_filter_title),
            onCloseClick = { onDismissRequest() }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Bathroom bounds arrive as Float? and bedroom bounds as Int?, and both are forwarded
        // unchanged, nulls included; min/max ordering is not checked at this level.
        RoomsFilterContent(
            filterParameters = filterParameters,
            onMinBathroomsChanged = { onMinBathroomsChanged(onUiEvent, it) },
            onMaxBathroomsChanged = { onMaxBathroomsChanged(onUiEvent, it) },
            onMinBedroomsChanged = { onMinBedroomsChanged(onUiEvent, it) },
            onMaxBedroomsChanged = { onMaxBedroomsChanged(onUiEvent, it) }
        )

        Spacer(modifier = Modifier.height(36.dp))
        // The label inserts searchResultCount, formatted with formatWithGrouping, into the
        // see_homes_with_count string, so it changes whenever the model publishes a new count.
        FilledButton(
            text = stringResource(
                R.string.see_homes_with_count,
                searchResultCount.formatWithGrouping()
            ),
            onClick = { applyRoomsFilter(onUiEvent, onDismissRequest) },
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = ""
                }
                .testTag("search_rooms_filters_footer_seeHomes_button")
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        )
    }
}

/**
 * This helper and the three below each wrap one value in its matching event with no validation, so
 * any clamping or range checks happen in the event handler.
 */
private fun onMinBathroomsChanged(
    onUiEvent: (RoomsBottomSheetUiEvent) -> Unit,
    minBathrooms: Float?
) {
    onUiEvent.invoke(RoomsBottomSheetUiEvent.OnMinBathroomsChanged(minBathrooms))
}

private fun onMaxBathroomsChanged(
    onUiEvent: (RoomsBottomSheetUiEvent) -> Unit,
    maxBathrooms: Float?
) {
    onUiEvent.invoke(RoomsBottomSheetUiEvent.OnMaxBathroomsChanged(maxBathrooms))
}

private fun onMinBedroomsChanged(
    onUiEvent: (RoomsBottomSheetUiEvent) -> Unit,
    minBedrooms: Int?
) {
    onUiEvent.invoke(RoomsBottomSheetUiEvent.OnMinBedroomsChanged(minBedrooms))
}

private fun onMaxBedroomsChanged(
    onUiEvent: (RoomsBottomSheetUiEvent) -> Unit,
    maxBedrooms: Int?
) {
    onUiEvent.invoke(RoomsBottomSheetUiEvent.OnMaxBedroomsChanged(maxBedrooms))
}

/**
 * The apply event is sent before onDismissRequest, so the handler receives it while the sheet is
 * still in composition.
 */
private fun applyRoomsFilter(onUiEvent: (RoomsBottomSheetUiEvent) -> Unit, onDismissRequest: () -> Unit) {
    onUiEvent.invoke(RoomsBottomSheetUiEvent.OnApplyRoomsFilter)
    onDismissRequest.invoke()
}
