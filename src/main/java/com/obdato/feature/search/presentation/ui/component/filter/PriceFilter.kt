/*
 * Draws the price section of the search filters screen from a SearchFiltersUiState and reports
 * user edits upward as SearchFiltersUiEvent values. Min and max prices are read from the state's
 * commonFilters, and each edit is parsed and sent as an event. The shown prices change only after
 * the caller passes back an updated state. Two optional rows follow: a no-fees switch when
 * showNoFees is true, and a builder-promotions switch in for-sale mode. That switch's info button
 * opens an explanatory dialog driven by a local flag.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BasicDialog
import com.belvelix.realtor.common.ui.components.PriceRangeComponent
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.SimpleTextSwitch
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PriceFilter(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    showNoFees: Boolean = false
) {
    // rememberSaveable keeps the no-fees switch position across activity recreation. The dialog
    // flag below uses plain remember, so an open dialog closes if the screen is recreated.
    val showNoFeesInModal = rememberSaveable { mutableStateOf(false) }
    val showBuilderPromotionsModal = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcHeading3Text(
            text = stringResource(R.string.price_title),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp),
            testTag = "search_filters_price_header_label",
        )
        // A null commonFilters, priceMin or priceMax is passed on as null. Typed text goes through
        // toIntOrNull, so "250000" sends 250000, while empty text, letters or a value above
        // Int.MAX_VALUE such as "3000000000" send null. Only the min field gets priceErrorText.
        PriceRangeComponent(
            modifier = Modifier.padding(bottom = 8.dp),
            minPrice = uiState.filterParameters.commonFilters?.priceMin,
            maxPrice = uiState.filterParameters.commonFilters?.priceMax,
            onMinPriceChanged = {
                onUiEvent(SearchFiltersUiEvent.OnMinPriceChanged(it.toIntOrNull()))
            },
            onMaxPriceChanged = {
                onUiEvent(SearchFiltersUiEvent.OnMaxPriceChanged(it.toIntOrNull()))
            },
            minError = uiState.priceErrorText,
            minTestTag = "search_filters_price_minDropdown_button",
            maxTestTag = "search_filters_price_maxDropdown_button",
        )
        // The no-fees switch is hidden by default and appears only when the caller passes
        // showNoFees = true.
        if (showNoFees) {
            SimpleTextSwitch(
                textString = stringResource(R.string.no_fees),
                textTestTag = "search_filters_modal_no_fees_text",
                switchTestTag = "search_filters_modal_no_fees_toggle",
                checked = showNoFeesInModal.value,
                onCheckedChange = { showNoFeesInModal.value = it }
            )
        }

        // Builder promotions appear only in FOR_SALE mode, and nothing is drawn if
        // builderPromotionItem is null.
        if (uiState.filterParameters.searchPropertyStatusMode == SearchPropertyStatus.FOR_SALE) {
            uiState.builderPromotionItem?.let { item ->
                // Plain local flag, not remembered across recompositions
                var showBuilderPromotionValue = item.isChecked
                // The switch position comes from item.isChecked on each recomposition. A toggle
                // sends OnListingDetailSwitchChanged with the item so the caller can flip it in
                // state. The switch test tag gets a "_switchChecked" suffix while checked, so a
                // tag "t" becomes "t_switchChecked", and tests can read the state from the tag.
                SimpleTextSwitch(
                    textString = stringResource(item.labelStringId),
                    textTestTag = item.textTestTag,
                    switchTestTag = item.switchTestTag + (if (showBuilderPromotionValue) "_switchChecked" else ""),
                    checked = showBuilderPromotionValue,
                    onCheckedChange = {
                        showBuilderPromotionValue = !showBuilderPromotionValue
                        onUiEvent(
                            SearchFiltersUiEvent.OnListingDetailSwitchChanged(
                                item
                            )
                        )
                    },
                    infoButtonTestTag = "search_filters_toggleFilters_builderPromotionsInfo_button",
                    onInfoButtonClick = { showBuilderPromotionsModal.value = true },
                )
            }
        }

        // The dialog stays on screen while the flag is true. Dismissing it clears the flag, and
        // the info button on the promotions row sets it again.
        if (showBuilderPromotionsModal.value) {
            BasicDialog(
                titleText = stringResource(R.string.builder_promotions_title),
                bodyText = stringResource(R.string.builder_promotions_description),
                titleTestTag = "search_filters_builderPromotions_header_text",
                bodyTestTag = "search_filters_builderPromotions_description_text",
                onDismissRequest = { showBuilderPromotionsModal.value = false },
                closeTestTag = "search_filters_builderPromotions_close_button"
            )
        }
    }
}
