/*
 * Renders the rooms section of the search filters: a heading, then the room range controls drawn
 * by RoomsFilterContent from the current common filters. The composable keeps no state of its own.
 * Each min or max change coming back from the content is wrapped as a range-option event and sent
 * up through onUiEvent, and the screen redraws from whatever filterState the caller supplies next.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFilterOptionsUiEvent
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

@Composable
fun RoomsFilter(
    filterState: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit
) {
    // Setting testTagsAsResourceId here lets the test tags of every descendant, such as the
    // heading's tag, be exposed as resource ids, while mergeDescendants = false keeps the children
    // as separate semantics nodes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
    ) {
        RdcHeading3Text(
            text = stringResource(R.string.rooms_filter_header),
            modifier = Modifier
                .testTag("search_filters_rooms_header_text")
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp),
        )

        // A null commonFilters falls back to a fresh default SearchFiltersCommon so the content
        // always receives an object; the fallback is not written back, so upstream state changes
        // only when a callback fires.
        val commonFilters = filterState.commonFilters ?: SearchFiltersCommon()

        // All four callbacks share one outer event, OnFilterRangeOptionChanged, so the receiver
        // tells bedrooms from bathrooms and min from max only by the inner
        // SearchFilterOptionsUiEvent.
        RoomsFilterContent(
            filterParameters = commonFilters,
            onMinBathroomsChanged = { minBathrooms ->
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        SearchFilterOptionsUiEvent.OnMinBathroomsChanged(minBathrooms)
                    )
                )
            },
            onMaxBathroomsChanged = { maxBathrooms ->
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        SearchFilterOptionsUiEvent.OnMaxBathroomsChanged(maxBathrooms)
                    )
                )
            },
            onMinBedroomsChanged = { minBedrooms ->
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        SearchFilterOptionsUiEvent.OnMinBedroomsChanged(minBedrooms)
                    )
                )
            },
            onMaxBedroomsChanged = { maxBedrooms ->
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        SearchFilterOptionsUiEvent.OnMaxBedroomsChanged(maxBedrooms)
                    )
                )
            },
        )

    }
}
