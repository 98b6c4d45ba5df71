/*
 * Lays out the fees-and-terms section as one full-size column: a heading, a tab row, the units
 * dropdown, a fee summary and a details button, in that order. Every displayed value is read from
 * the single content UI state. User events go out through the callbacks object: tab taps through
 * onTabSelected, dropdown choices through onOptionSelected, and the whole object is handed to the
 * details button. Nothing here stores selection state, so a tab or unit change shows only once the
 * caller passes a new uiState.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowHorizontalTextTabRowData
import com.quararo.rentalzillowfeesandterms.presentation.model.actions.RentalsZillowFeesAndTermsContentCallbacks
import com.quararo.rentalzillowfeesandterms.presentation.model.states.RentalsZillowFeesAndTermsContentUiState
import com.quararo.rentalzillowfeesandterms.presentation.model.states.UnitsAvailableDropdownUiState
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.FeesSummaryInfo
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.RentalZillowHorizontalTextTabRow
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.ShowMoreDetailsButton
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.UnitsAvailableDropdown
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.component.rentals_zillow_fees_and_terms.R

@Composable
fun RentalZillowFeesAndTermsContainer(
    uiState: RentalsZillowFeesAndTermsContentUiState,
    callbacks: RentalsZillowFeesAndTermsContentCallbacks,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // The heading starts from a fresh Modifier rather than the caller's, so the outer modifier
        // shapes only the Column.
        RdcHeading2Text(
            text = stringResource(id = R.string.fees_and_terms_title),
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 20.dp)
        )

        // The highlighted tab is taken from uiState.selectedTabIndex, not tracked locally, so a
        // tap changes it only after onTabSelected leads to an updated state.
        RentalZillowHorizontalTextTabRow(
            data = RentalZillowHorizontalTextTabRowData(
                items = uiState.tabs,
                selectedIndex = uiState.selectedTabIndex,
                containerColor = Color.Unspecified,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(bottom = 16.dp)
            ),
            onTabSelected = callbacks.onTabSelected
        )

        // A new dropdown state is built on each recomposition from four uiState fields and the
        // callback; no modifier is passed, so the dropdown gets only its own 8 dp bottom padding.
        UnitsAvailableDropdown(
            uiState = UnitsAvailableDropdownUiState(
                items = uiState.dropdownItems,
                selectedItems = uiState.selectedItems,
                preSelectedItem = uiState.preSelectedItem,
                onOptionSelected = callbacks.onOptionSelected
            )
        )

        // The fees map by position: monthly rent and fees go in as the first fee, one-time fees as
        // the second.
        FeesSummaryInfo(
            firstFee = uiState.monthlyRentAndFees,
            secondFee = uiState.oneTimeFees,
            unitType = uiState.unitType
        )

        // Whether the button shows follows shouldShowContactProperty, and it receives the full
        // callbacks object rather than a single handler.
        ShowMoreDetailsButton(
            isVisible = uiState.shouldShowContactProperty,
            callbacks = callbacks
        )
    }
}
