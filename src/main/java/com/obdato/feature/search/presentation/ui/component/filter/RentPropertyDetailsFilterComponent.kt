/*
 * Renders the rental property-details filter section: a header, a home-size label, a min/max
 * home-size dropdown pair and, when a switch item is supplied, one toggle. Current selections are
 * read from the passed SearchFilters, and every user change is reported upward through onUiEvent
 * rather than held locally. The caller must therefore pass updated filters back in for the shown
 * selections to change.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.SimpleTextSwitch
import com.belvelix.realtor.common.ui.components.spinner.DoubleSpinnerButton
import com.belvelix.realtor_core.extensions.toSizeLabel
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.SwitchItem
import com.obdato.feature.search.presentation.model.events.SearchFilterOptionsUiEvent
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.filterScreen.HomeSizeItems
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * Opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RentPropertyDetailsFilterComponent(
    filterState: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    item: SwitchItem? = null,
) {
    // Setting testTagsAsResourceId on the root exposes the test tags of all descendants as
    // resource ids for UI automation.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcHeading3Text(
            text = stringResource(id = R.string.property_details_header),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp, bottom = 8.dp),
            testTag = "search_filters_propertyDetails_header_text",
        )
        RdcBody1Text(
            text = stringResource(id = R.string.home_size_label),
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp),
            testTag = "search_filters_propertyDetails_homeSize_text",
        )
        // Options come from HomeSizeItems in declaration order, shown by their stringValue. Each
        // chosen string is wrapped in a range-option event: the left spinner produces a min change
        // and the right spinner a max change.
        DoubleSpinnerButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 16.dp),
            itemList = HomeSizeItems.entries.map { it.stringValue },
            leftSpinnerTestTag = "search_filters_min_homeSize_dropdown_button",
            rightSpinnerTestTag = "search_filters_max_homeSize_dropdown_button",
            leftSpinnerNoSelectionString = stringResource(id = R.string.min_label),
            rightSpinnerNoSelectionString = stringResource(id = R.string.max_label),
            leftSpinnerSelectedOption = filterState.commonFilters?.homeSizeMin?.toSizeLabel(),
            rightSpinnerSelectedOption = filterState.commonFilters?.homeSizeMax?.toSizeLabel(),
            leftSpinnerOnOptionSelected = { newMinItem ->
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        filterEvent = SearchFilterOptionsUiEvent.OnMinHomeSizeChanged(
                            minHomeSize = newMinItem,
                        ),
                    ),
                )
            },
            rightSpinnerOnOptionSelected = { newMaxItem ->
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        filterEvent = SearchFilterOptionsUiEvent.OnMaxHomeSizeChanged(
                            maxHomeSize = newMaxItem,
                        ),
                    ),
                )
            },
        )
        // The switch is left out entirely when item is null, which is the default.
        item?.let {
            SimpleTextSwitch(
                textString = stringResource(id = it.labelStringId),
                textTestTag = it.textTestTag,
                switchTestTag = it.switchTestTag + if (it.isChecked) "_switchChecked" else "",
                checked = it.isChecked,
                onCheckedChange = { isChecked ->
                    onUiEvent(
                        SearchFiltersUiEvent.OnListingDetailSwitchChanged(
                            switchItem = it,
                        ),
                    )
                },
            )
        }
    }
}
