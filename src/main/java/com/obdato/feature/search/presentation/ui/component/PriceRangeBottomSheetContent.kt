/*
 * Renders the body of the price-range filter sheet. It keeps no state of its own: every value
 * shown comes from PriceRangeUiState, and every user action goes out as a PriceRangeUiEvent
 * through uiEvent. The only exception is closing, which calls onDismissRequest directly. From top
 * to bottom it shows a title, min/max price fields, a no-fees switch and an apply button. Edits
 * appear on screen only after the caller passes back an updated uiState.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.PriceRangeComponent
import com.belvelix.realtor.common.ui.components.TextSwitch
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.PriceRangeUiEvent
import com.obdato.feature.search.presentation.model.PriceRangeUiState

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PriceRangeBottomSheetContent(
    uiState: PriceRangeUiState,
    uiEvent: (PriceRangeUiEvent) -> Unit,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetTitleComponent(
            title = stringResource(R.string.R),
            onCloseAction = onDismissRequest,
            testTag = "search_priceRange_bottomSheet_title",
            closeButtonTestTag = "search_priceRange_bottomSheet_closeButton"
        )

        Spacer(modifier = Modifier.height(16.dp))

        PriceRangeComponent(
            onChangeMinPrice = { priceText ->
                uiEvent.invoke(PriceRangeUiEvent.OnMinPriceChanged(priceText.toIntOrNull()))
            },
            onChangeMaxPrice = { priceText ->
                uiEvent.invoke(PriceRangeUiEvent.OnMaxPriceChanged(priceText.toIntOrNull()))
            },
            minPrice = uiState.filterParameters.minPrice,
            maxPrice = uiState.filterParameters.maxPrice,
            errorText = uiState.errorText,
            minPriceTestTag = "search_priceRange_bottomSheet_minPrice",
            maxPriceTestTag = "search_priceRange_bottomSheet_maxPrice",
            isBottomSheet = true,
        )

        TextSwitch(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 24.dp
                ),
            mainText = stringResource(R.string.E0),
            subText = stringResource(R.string.F0),
            isChecked = uiState.noFees,
            testTag = "search_priceRange_bottomSheet_noFees_textSwitch",
            mainTextColor = MaterialTheme.colorScheme.onSurface,
            subTextColor = MaterialTheme.colorScheme.primary,
            switchColor = MaterialTheme.colorScheme.surface,
            checkedSwitchColor = MaterialTheme.colorScheme.primary,
            onCheckedChange = { isChecked ->
                uiEvent.invoke(PriceRangeUiEvent.OnNoFeesCheckedChange(isChecked))
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The label is the R.string.n format filled with searchResultCount. Tapping only sends the
        // apply event and does not close the sheet. Whether the button can be tapped is decided
        // entirely by applyFilterCtaEnabled.
        FilledButton(
            text = stringResource(R.string.n, uiState.searchResultCount),
            onClick = {
                uiEvent.invoke(PriceRangeUiEvent.OnApplyPriceRangeFilter)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            enabled = uiState.applyFilterCtaEnabled,
            testTag = "search_priceRange_bottomSheet_seeHome"
        )
    }
}
