/*
 * Renders the property-details part of the search filter screen as a column of labelled dropdowns.
 * Each dropdown reads its current choice from a SearchFilters value and reports changes through
 * onUiEvent as a SearchFiltersUiEvent. PropertyDetailsFilter draws the heading, the home size
 * range, the stories and garage dropdowns and an optional switch. When showExtendedDetails is
 * true, it places ExtendedDetails (lot size and home age ranges) between home size and stories.
 * Range dropdowns send only the chosen option inside OnFilterRangeOptionChanged and leave the
 * conversion to the event handler, while single dropdowns build a whole updated SearchFilters and
 * send OnFilterChanged.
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
import com.belvelix.realtor.common.ui.components.spinner.SpinnerButton
import com.belvelix.realtor_core.extensions.toCountLabel
import com.belvelix.realtor_core.extensions.toSizeLabel
import com.obdato.feature.search.domain.extension.parseNumberBeforePlus
import com.obdato.feature.search.presentation.model.SwitchItem
import com.obdato.feature.search.presentation.model.events.SearchFilterOptionsUiEvent
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.filterScreen.GarageSpaceItems
import com.obdato.feature.search.presentation.model.filterScreen.HomeAgeItems
import com.obdato.feature.search.presentation.model.filterScreen.HomeSizeItems
import com.obdato.feature.search.presentation.model.filterScreen.LotSizeItems
import com.obdato.feature.search.presentation.model.filterScreen.StoriesItems
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * Emits a label and a min/max dropdown pair for lot size, then the same for home age, with no
 * container of its own, so the items land in the caller's layout; PropertyDetailsFilter calls it
 * inside its Column so they stack vertically. The shown selection is looked up from
 * filterState.buyFilters on every composition rather than stored here.
 */
@Composable
fun ExtendedDetails(
    filterState: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit
) {
    RdcBody1Text(
        text = stringResource(id = com.obdato.feature.search.R.string.lot_size_label),
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp, start = 20.dp, end = 20.dp),
        testTag = "search_filters_propertyDetails_lotSize_text"
    )
    // Each side's selection is the LotSizeItems entry whose floatSqft equals lotSizeMin or
    // lotSizeMax exactly. If buyFilters is null or no entry matches, the selection is null and the
    // spinner shows its min or max label. Both sides offer the same full item list, and nothing
    // here stops a minimum above the maximum.
    DoubleSpinnerButton(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp),
        itemList = LotSizeItems.entries.map { it.stringValue },
        leftSpinnerTestTag = "search_filters_min_lotSize_dropdown_button",
        rightSpinnerTestTag = "search_filters_max_lotSize_dropdown_button",
        leftSpinnerNoSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_min_label),
        rightSpinnerNoSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_max_label),
        leftSpinnerSelectedOption = LotSizeItems.entries.find { it.floatSqft == filterState.buyFilters?.lotSizeMin }?.stringValue,
        rightSpinnerSelectedOption = LotSizeItems.entries.find { it.floatSqft == filterState.buyFilters?.lotSizeMax }?.stringValue,
        leftSpinnerOnOptionSelected = {
            onUiEvent(
                SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                    SearchFilterOptionsUiEvent.OnMinLotSizeChanged(
                        it
                    )
                )
            )
        },
        rightSpinnerOnOptionSelected = {
            onUiEvent(
                SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                    SearchFilterOptionsUiEvent.OnMaxLotSizeChanged(
                        it
                    )
                )
            )
        }
    )
    RdcBody1Text(
        text = stringResource(id = com.obdato.feature.search.R.string.home_age_label),
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp, start = 20.dp, end = 20.dp),
        testTag = "search_filters_propertyDetails_homeAge_text"
    )
    // Works like the lot size pair, but matches HomeAgeItems.years against buyFilters.minAge and
    // maxAge; a stored age with no matching entry shows as no selection.
    DoubleSpinnerButton(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp),
        itemList = HomeAgeItems.entries.map { it.stringValue },
        leftSpinnerTestTag = "search_filters_min_homeAge_dropdown_button",
        rightSpinnerTestTag = "search_filters_max_homeAge_dropdown_button",
        leftSpinnerNoSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_min_label),
        rightSpinnerNoSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_max_label),
        leftSpinnerSelectedOption = HomeAgeItems.entries.find { it.years == filterState.buyFilters?.minAge }?.stringValue,
        rightSpinnerSelectedOption = HomeAgeItems.entries.find { it.years == filterState.buyFilters?.maxAge }?.stringValue,
        leftSpinnerOnOptionSelected = {
            onUiEvent(
                SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                    SearchFilterOptionsUiEvent.OnMinHomeAgeChanged(
                        it
                    )
                )
            )
        },
        rightSpinnerOnOptionSelected = {
            onUiEvent(
                SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                    SearchFilterOptionsUiEvent.OnMaxHomeAgeChanged(
                        it
                    )
                )
            )
        }
    )
}

/**
 * The opt-in is required by the experimental testTagsAsResourceId semantics used on the Column
 * below. showExtendedDetails defaults to false and item to null, so a caller passing only
 * filterState and onUiEvent gets home size, stories and garage with no extended ranges and no
 * switch.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PropertyDetailsFilter(
    showExtendedDetails: Boolean = false,
    filterState: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    item: SwitchItem? = null
) {
    // Setting testTagsAsResourceId on the Column makes the testTag strings of its descendants
    // visible as resource ids to UI automation tools, which is what the fixed tag strings below
    // rely on.
    Column(
        modifier = Modifier.fillMaxWidth().semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcHeading3Text(
            text = stringResource(id = com.obdato.feature.search.R.string.property_details_header),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp, bottom = 8.dp),
            testTag = "search_filters_propertyDetails_header_text"
        )
        RdcBody1Text(
            text = stringResource(id = com.obdato.feature.search.R.string.home_size_label),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp, start = 20.dp, end = 20.dp),
            testTag = "search_filters_propertyDetails_homeSize_text"
        )
        // Unlike ExtendedDetails, the selection here is the label that toSizeLabel builds from
        // commonFilters, not an enum lookup. A stored size therefore shows as selected only if
        // that label matches one of the HomeSizeItems strings the spinner is given.
        DoubleSpinnerButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 16.dp),
            itemList = HomeSizeItems.entries.map { it.stringValue },
            leftSpinnerTestTag = "search_filters_min_homeSize_dropdown_button",
            rightSpinnerTestTag = "search_filters_max_homeSize_dropdown_button",
            leftSpinnerNoSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_min_label),
            rightSpinnerNoSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_max_label),
            leftSpinnerSelectedOption = filterState.commonFilters?.homeSizeMin?.toSizeLabel(),
            rightSpinnerSelectedOption = filterState.commonFilters?.homeSizeMax?.toSizeLabel(),
            leftSpinnerOnOptionSelected = {
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        SearchFilterOptionsUiEvent.OnMinHomeSizeChanged(
                            it
                        )
                    )
                )
            },
            rightSpinnerOnOptionSelected = {
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterRangeOptionChanged(
                        SearchFilterOptionsUiEvent.OnMaxHomeSizeChanged(
                            it
                        )
                    )
                )
            }
        )
        // Placed here so the lot size and home age rows appear between home size and stories when
        // enabled.
        if (showExtendedDetails) {
            ExtendedDetails(filterState = filterState, onUiEvent = onUiEvent)
        }
        RdcBody1Text(
            text = stringResource(id = com.obdato.feature.search.R.string.stories_label),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp, start = 20.dp, end = 20.dp),
            testTag = "search_filters_propertyDetails_stories_text"
        )
        // The selection maps the stored stories value back through StoriesItems.findByStoriesTag.
        // On change, a label is mapped to its storiesModule; a null choice, or a label
        // findByStringValue cannot find, yields null stories. The existing buyAndJustSoldFilters
        // is copied with only stories replaced, and if it is null, a new
        // SearchBuyAndJustSoldFilters with only stories set is created instead. The whole
        // filterState is then sent in OnFilterChanged.
        SpinnerButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 16.dp),
            testTag = "search_filters_stories_dropdown_button",
            noSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_label),
            items = StoriesItems.getStringValues(),
            selectedValue = filterState.buyAndJustSoldFilters?.stories?.let { StoriesItems.findByStoriesTag(it) }?.stringValue,
            onOptionSelected = {
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterChanged(
                        filterState.copy(
                            buyAndJustSoldFilters = filterState.buyAndJustSoldFilters?.copy(
                                stories = it?.let(StoriesItems::findByStringValue)?.storiesModule
                            ) ?: SearchBuyAndJustSoldFilters(
                                stories = it?.let(StoriesItems::findByStringValue)?.storiesModule
                            )
                        )
                    )
                )
            }
        )
        RdcBody1Text(
            text = stringResource(id = com.obdato.feature.search.R.string.garage_label),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp, start = 20.dp, end = 20.dp),
            testTag = "search_filters_propertyDetails_garage_text"
        )
        // Display and selection use two different conversions: toCountLabel turns garageSpaces
        // into the shown label, and parseNumberBeforePlus turns a chosen label back into
        // garageSpaces. Those two must agree for a stored value to appear as selected in the
        // GarageSpaceItems list. The copy-or-create rule for buyAndJustSoldFilters is the same as
        // for stories, and a null choice clears garageSpaces.
        SpinnerButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 16.dp),
            testTag = "search_filters_garage_dropdown_button",
            noSelectionString = stringResource(id = com.obdato.feature.search.R.string.spinner_label),
            items = GarageSpaceItems.getStringValues(),
            selectedValue = filterState.buyAndJustSoldFilters?.garageSpaces?.toCountLabel(),
            onOptionSelected = {
                onUiEvent(
                    SearchFiltersUiEvent.OnFilterChanged(
                        filterState.copy(
                            buyAndJustSoldFilters = filterState.buyAndJustSoldFilters?.copy(
                                garageSpaces = it?.parseNumberBeforePlus()
                            ) ?: SearchBuyAndJustSoldFilters(
                                garageSpaces = it?.parseNumberBeforePlus()
                            )
                        )
                    )
                )
            }
        )
        // With a null item, no switch row is drawn.
        item?.let {
            // Plain local flag, toggled by the switch callback; it is not kept across recompositions
            var isChecked = it.isChecked
            // Adding a suffix to the switch test tag while checked lets UI tests read the switch
            // state from its tag alone.
            val testCheckedTag = if (isChecked) {
                "_switchChecked"
            } else ""
            // The checked state shown comes from item.isChecked at composition time. On toggle,
            // the event carries the same item object as passed in, unchanged, so the new state has
            // to be worked out by whoever handles OnListingDetailSwitchChanged and reflected back
            // through a new item.
            SimpleTextSwitch(
                textString = stringResource(id = item.labelStringId),
                textTestTag = item.textTestTag,
                switchTestTag = item.switchTestTag + testCheckedTag,
                checked = isChecked,
                onCheckedChange = {
                    isChecked = !isChecked
                    onUiEvent(
                        SearchFiltersUiEvent.OnListingDetailSwitchChanged(
                            item
                        )
                    )
                }
            )
        }
    }
}
