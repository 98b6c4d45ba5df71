/*
 * Builds the listing-details section of the search filter screen: HOA fee chips with a maximum-fee
 * entry, a minimum days-on-site spinner, a set of toggle switches and two info dialogs. Every user
 * choice leaves as a SearchFiltersUiEvent through onUiEvent. The HOA handlers build a copy of the
 * current filter parameters with altered buyFilters and send it as OnFilterChanged. Days and
 * switch changes send their own dedicated events instead. Two remembered local flags decide which
 * info dialog is open, and info buttons only set those flags.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.BasicDialog
import com.belvelix.realtor.common.ui.components.InfoButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.SimpleTextSwitch
import com.belvelix.realtor.common.ui.components.spinner.SpinnerButton
import com.belvelix.realtor.common.ui.components.theme.black
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.filterScreen.DaysOnRdcItems
import com.obdato.feature.search.presentation.model.filterScreen.HoaItems
import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.functional.search_business.domain.model.SearchBuyFilters

/**
 * Renders fields and actions to select options that relate to the details of a residential listing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ListingDetailsFilter(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit
) {
    // Read only on first composition, so later edits to buyFilters do not change it. It serves as
    // the preferred value when the MAX_HOA chip is chosen again.
    val maxHoaFee = remember { uiState.filterParameters.buyFilters?.maxHoaFee }

    // Each flag is set by its info button and cleared only by its own dialog's dismiss callback.
    var hoaFeesDialogShown by remember { mutableStateOf(false) }
    var pendingContingentDialogShown by remember { mutableStateOf(false) }

    // Null when there are no buyFilters or no daysOnRealtor. In that case the spinner falls back
    // to its noSelectionString.
    val daysOnRealtorValue = uiState.filterParameters.buyFilters?.daysOnRealtor?.toString()
    // The stored value is compared as a string against DAYS_TODAY's intDay. On a match, the
    // spinner shows that entry's stringValue label rather than the raw number. Any other value is
    // shown as its number text.
    val daysOnRealtorLabel =
        if (daysOnRealtorValue == DaysOnRdcItems.DAYS_TODAY.intDay.toString()) DaysOnRdcItems.DAYS_TODAY.stringValue else daysOnRealtorValue

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dialogs
        when {
            // The when picks the first true branch. If both flags are set, only the HOA dialog
            // shows, and the pending/contingent dialog appears once it is dismissed.
            hoaFeesDialogShown -> {
                BasicDialog(
                    titleText = stringResource(R.string.filters_hudHOAFees_header),
                    bodyText = stringResource(R.string.filters_hudHOAFees_description),
                    titleTestTag = "search_filters_hoaFees_header_text",
                    bodyTestTag = "search_filters_hoaFees_hoaFeesDescription_text",
                    onDismissRequest = { hoaFeesDialogShown = false },
                    closeTestTag = "search_filters_hoaFees_close_button"
                )
            }

            pendingContingentDialogShown -> {
                BasicDialog(
                    titleText = stringResource(R.string.filters_hidePendingContingent_header),
                    bodyText = stringResource(R.string.filters_hidePendingContingent_description),
                    titleTestTag = "search_filters_statusDetails_header_text",
                    bodyTestTag = "search_filters_statusDetails_pendingContingentDescription_text",
                    onDismissRequest = { pendingContingentDialogShown = false },
                    closeTestTag = "search_filters_statusDetails_close_button"
                )
            }
        }

        RdcHeading3Text(
            text = stringResource(id = R.string.filters_listingDetails_header),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp, bottom = 8.dp),
            testTag = "search_filters_listingDetails_header_text"
        )

        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RdcBody1Text(
                text = stringResource(id = R.string.filters_maxHOAFeesPerMonth),
                testTag = "search_filters_listingDetails_maxHOAFeesPerMonth_text"
            )

            Spacer(modifier = Modifier.size(8.dp))

            InfoButton(
                onInfoButtonClicked = { hoaFeesDialogShown = true },
                tint = black,
                modifier = Modifier.testTag("search_filters_listingDetails_maxHOAFees_info_button")
            )
        }

        HoaChipSelector(
            modifier = Modifier.padding(bottom = 16.dp),
            selectedHoaItem = uiState.selectedHoa,
            onHoaItemSelected = { onHoaItemSelected(uiState, onUiEvent, maxHoaFee, it) },
            maxHoa = uiState.filterParameters.buyFilters?.maxHoaFee?.toInt(),
            onMaxHoaChanged = { onMaxHoaFeesChanged(onUiEvent, uiState, it?.toDouble()) }
        )

        RdcBody1Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            text = stringResource(id = R.string.filters_minDaysOnRealtor),
            testTag = "search_filters_listingDetails_daysOnRealtor_text"
        )

        // The items are the stringValue of each DaysOnRdcItems entry in declaration order. The
        // selected label string is forwarded unchanged, and turning it into a number is left to
        // whoever handles OnChangeDaysOnRealtor.
        SpinnerButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 16.dp),
            testTag = "search_filters_listingDetails_daysOnRealtor_dropdown",
            noSelectionString = stringResource(id = R.string.empty_text),
            items = DaysOnRdcItems.entries.map { it.stringValue },
            selectedValue = daysOnRealtorLabel,
            onOptionSelected = { selected -> onDaysOnRealtorChanged(onUiEvent, selected) }
        )
        // One SimpleTextSwitch is drawn per switch item, in list order. Builder promotions are
        // skipped here.
        uiState.switchItems.forEach { item ->
            // Builder promotions have no switch in this list
            if (item.type == ListingDetailsSwitchItems.BUILDER_PROMOTIONS) return@forEach
            // Checked state and the switch test tag both come from item.isChecked on each
            // recomposition. A checked switch gets the "_switchChecked" suffix on its tag.
            var isChecked = item.isChecked
            SimpleTextSwitch(
                textString = stringResource(item.labelStringId),
                textTestTag = item.textTestTag,
                switchTestTag = item.switchTestTag + if (isChecked) "_switchChecked" else "",
                checked = isChecked,
                onCheckedChange = {
                    isChecked = !isChecked
                    onUiEvent(SearchFiltersUiEvent.OnListingDetailSwitchChanged(item))
                },
                onInfoButtonClick = when (item.type) {
                    // Only the pending/contingent switch gets an info callback and a non-empty
                    // info button tag. Every other type passes null and an empty tag.
                    ListingDetailsSwitchItems.HIDE_PENDING_CONTINGENT -> {
                        { pendingContingentDialogShown = true }
                    }

                    else -> null
                },
                infoButtonTestTag = if (item.type === ListingDetailsSwitchItems.HIDE_PENDING_CONTINGENT) {
                    "search_filters_toggleFilters_hidePendingContingentInfo_button"
                } else {
                    ""
                }
            )
        }
    }
}

/**
 * Writes the chosen chip into uiState.selectedHoa first, then sends OnFilterChanged with a
 * modified copy of filterParameters. ANY clears both noHoaFee and maxHoaFee, or falls back to a
 * default SearchBuyFilters when buyFilters is null. NO_HOA sets noHoaFee to true and clears
 * maxHoaFee. MAX_HOA clears noHoaFee and uses the first-composition fee, falling back to the
 * current one. For example, a remembered 300.0 with a current null gives 300.0. With no buyFilters
 * at all, the MAX_HOA fallback is SearchBuyFilters(noHoaFee = false), which carries no maximum
 * fee.
 */
private fun onHoaItemSelected(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    maxHoaFee: Double?,
    selectedHoaItem: HoaItems
) {
    uiState.selectedHoa = selectedHoaItem
    when (selectedHoaItem) {
        HoaItems.ANY -> {
            onUiEvent(
                SearchFiltersUiEvent.OnFilterChanged(
                    filter = uiState.filterParameters.copy(
                        buyFilters = uiState.filterParameters.buyFilters?.copy(
                            noHoaFee = null,
                            maxHoaFee = null
                        ) ?: SearchBuyFilters()
                    )
                )
            )
        }

        HoaItems.NO_HOA -> {
            onUiEvent(
                SearchFiltersUiEvent.OnFilterChanged(
                    filter = uiState.filterParameters.copy(
                        buyFilters = uiState.filterParameters.buyFilters?.copy(
                            noHoaFee = true,
                            maxHoaFee = null
                        ) ?: SearchBuyFilters(
                            noHoaFee = true,
                            maxHoaFee = null
                        )
                    )
                )
            )
        }

        HoaItems.MAX_HOA -> {
            onUiEvent(
                SearchFiltersUiEvent.OnFilterChanged(
                    filter = uiState.filterParameters.copy(
                        buyFilters = uiState.filterParameters.buyFilters?.copy(
                            noHoaFee = null,
                            maxHoaFee = maxHoaFee ?: uiState.filterParameters.buyFilters?.maxHoaFee
                        ) ?: SearchBuyFilters(noHoaFee = false)
                    )
                )
            )
        }
    }
}

/**
 * Replaces only maxHoaFee and leaves noHoaFee untouched. A null fee clears the maximum. When
 * buyFilters is null, a new SearchBuyFilters holding just this fee is created.
 */
private fun onMaxHoaFeesChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    uiState: SearchFiltersUiState,
    maxHoaFee: Double?
) {
    onUiEvent(
        SearchFiltersUiEvent.OnFilterChanged(
            filter = uiState.filterParameters.copy(
                buyFilters = uiState.filterParameters.buyFilters?.copy(
                    maxHoaFee = maxHoaFee
                ) ?: SearchBuyFilters(
                    maxHoaFee = maxHoaFee
                )
            )
        )
    )
}

/**
 * Passes the selected spinner label straight through, null included, as an OnChangeDaysOnRealtor
 * event.
 */
private fun onDaysOnRealtorChanged(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    daysOnRealtor: String?
) {
    onUiEvent(
        SearchFiltersUiEvent.OnChangeDaysOnRealtor(
            daysOnRealtor = daysOnRealtor
        )
    )
}
