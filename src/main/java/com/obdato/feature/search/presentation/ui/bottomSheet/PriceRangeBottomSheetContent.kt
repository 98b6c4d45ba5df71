/*
 * Renders the price range bottom sheet from a PriceRangeUiState and turns each user action into a
 * PriceRangeUiEvent passed to uiEvent. The min and max fields show uiState.filterParameters and
 * send typed text back parsed as Int. The no-fees switch appears only when showNoFees is set, and
 * the builder promotions switch appears only in FOR_SALE mode when a promotion item exists. The
 * only remembered state here is whether the promotions info dialog is open. Closing goes to
 * onDismissRequest through the title component, and the bottom button sends the apply event.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BasicDialog
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.PriceRangeComponent
import com.belvelix.realtor.common.ui.components.SimpleTextSwitch
import com.belvelix.realtor.common.ui.components.TextSwitch
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.PriceRangeUiEvent
import com.obdato.feature.search.presentation.model.states.PriceRangeUiState
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.extensions.formatWithGrouping

@Composable
internal fun PriceRangeBottomSheetContent(
    uiState: PriceRangeUiState,
    uiEvent: (PriceRangeUiEvent) -> Unit,
    onDismissRequest: () -> Unit,
    showNoFees: Boolean = false,
) {

    // remember keeps this flag across recompositions. It belongs to this composable alone and is
    // never reported through uiEvent.
    var isPromotionsDialogShown by remember {
        mutableStateOf(false)
    }

    // The mode comes from fullFilters, not from filterParameters, and it decides below whether the
    // builder promotions switch is shown.
    val builderPromotionSearchProperty = uiState.fullFilters.searchPropertyStatusMode

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp)
            .semantics {
                // Exposes the test tags below as resource ids for UI automation
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top
    ) {
        BottomSheetTitleComponent(
            title = stringResource(R.string.price_range_title),
            onCloseClick = onDismissRequest,
            titleTestTag = "search_priceRange_bottomSheet_title",
            closeButtonTestTag = "search_priceRange_bottomSheet_closeButton"
        )
        Spacer(modifier = Modifier.height(16.dp))
        // toIntOrNull turns any text that is not a plain integer into null, so an empty field,
        // "1,500" or "3000000000" (beyond Int range) are all sent as null, while "1500" is sent as
        // 1500. The error text is passed only to the min field.
        PriceRangeComponent(
            onMinPriceChanged = { priceInputText ->
                uiEvent(PriceRangeUiEvent.OnMinPriceChanged(priceInputText.toIntOrNull()))
            },
            onMaxPriceChanged = { priceInputText ->
                uiEvent(PriceRangeUiEvent.OnMaxPriceChanged(priceInputText.toIntOrNull()))
            },
            minPrice = uiState.filterParameters.priceMin,
            maxPrice = uiState.filterParameters.priceMax,
            minError = uiState.errorText,
            minTestTag = "search_priceRange_bottomSheet_minPrice",
            maxTestTag = "search_priceRange_bottomSheet_maxPrice",
        )

        // showNoFees defaults to false, so callers must opt in before the no-fees switch is shown.
        if (showNoFees) {
            TextSwitch(
                modifier = Modifier.padding(
                    top = 16.dp,
                    end = 20.dp,
                    start = 20.dp,
                    bottom = 24.dp
                ),
                text = stringResource(R.string.no_fees_title),
                accessibilityText = stringResource(R.string.no_fees_subtitle),
                checked = uiState.noFees,
                testTag = "search_priceRange_bottomSheet_noFees_textSwitch",
                onCheckedChange = { checked ->
                    uiEvent(PriceRangeUiEvent.OnNoFeesCheckedChange(checked))
                }
            )
        }

        // Both conditions must hold for the switch to appear: the mode must be FOR_SALE and
        // builderPromotionItem must be non-null.
        if (builderPromotionSearchProperty == SearchPropertyStatus.FOR_SALE) {
            uiState.builderPromotionItem?.let { itemInfo ->
                var isChecked = itemInfo.isChecked
                // The suffix encodes the current state in the test tag. For example, a
                // switchTestTag of "promo" becomes "promo_switchChecked" when checked and stays
                // "promo" when unchecked.
                val switchTestTagChecked = if (isChecked) "_switchChecked" else ""

                // The checked value passed in is read from itemInfo each time this composes.
                SimpleTextSwitch(
                    textString = stringResource(id = itemInfo.labelStringId),
                    textTestTag = itemInfo.textTestTag,
                    switchTestTag = itemInfo.switchTestTag + switchTestTagChecked,
                    checked = isChecked,
                    onCheckedChange = {
                        isChecked = !isChecked
                        uiEvent(PriceRangeUiEvent.OnListingDetailSwitchChanged(it))
                    },
                    onInfoButtonClick = {
                        isPromotionsDialogShown = true
                    },
                    infoButtonTestTag = "search_filters_toggleFilters_builderPromotionsInfo_button"
                )
            }
        }

        // The dialog stays in the composition until its dismiss callback clears the flag, which
        // the info button on the promotions switch sets.
        if (isPromotionsDialogShown) {
            BasicDialog(
                titleText = stringResource(R.string.builder_promotions_title),
                bodyText = stringResource(R.string.builder_promotions_description),
                onDismissRequest = {
                    isPromotionsDialogShown = false
                },
                titleTestTag = "search_filters_builderPromotions_header_text",
                bodyTestTag = "search_filters_builderPromotions_description_text",
                closeTestTag = "search_filters_builderPromotions_close_button"
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The button label inserts the result count after formatWithGrouping. Whether the button
        // can be pressed is taken as given from applyFilterCtaEnabled.
        FilledButton(
            text = stringResource(
                R.string.see_homes_button,
                uiState.searchResultCount.formatWithGrouping()
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            onClick = { uiEvent(PriceRangeUiEvent.OnApplyPriceRangeFilter) },
            enabled = uiState.applyFilterCtaEnabled,
            testTag = "search_priceRange_bottomSheet_seeHome"
        )
    }
}
