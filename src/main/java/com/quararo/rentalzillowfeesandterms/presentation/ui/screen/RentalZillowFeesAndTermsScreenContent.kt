/*
 * Renders the fee details for a rental. A tab row narrows units by bedroom count and a dropdown
 * narrows them to one unit. The resulting selector data drives the heading, two estimate rows, the
 * optional monthly, one-time and additional fee sections, a contact button and an optional
 * disclaimer. No selection state is held here: the tab index and selected unit arrive in inputs,
 * and choices leave through outputs, so the view changes only when the caller supplies new inputs.
 * Selector data is taken from the selected unit first, then the selected tab, then the overall
 * selector.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowFeesEstimationData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowHorizontalTextTabRowData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAndTermsScreenData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAndTermsScreenOutputs
import com.quararo.rentalzillowfeesandterms.presentation.model.states.UnitsAvailableDropdownUiState
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.RentalZillowFeesAdditionalSection
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.RentalZillowFeesEstimation
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.RentalZillowFeesRow
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.RentalZillowFeesSection
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.RentalZillowHorizontalTextTabRow
import com.quararo.rentalzillowfeesandterms.presentation.ui.components.UnitsAvailableDropdown
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey250
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.obdato.component.rentals_zillow_fees_and_terms.R

/**
 * Emits its items as siblings with no layout of its own, so the caller's Column stacks them;
 * with(inputs) lets the input fields be read by bare name.
 */
@Composable
internal fun RentalZillowFeesAndTermsScreenContent(
    inputs: RentalsZillowFeesAndTermsScreenData,
    outputs: RentalsZillowFeesAndTermsScreenOutputs
) = with(inputs) {
    // Index 0 is the leading summary tab. For example, 0 gives getOrNull(-1), which is null, so
    // all units are shown, while 2 maps to tabsData[1].
    val selectedTab = selectedTabIndex

    // Tabs
    val tabs = listOf(stringResource(R.string.n)) + tabsData.map { it.title }

    // The first tab stands for all units, so tab models start at index 1
    val selectedTabModel = tabsData.getOrNull(selectedTab - 1)

    // Changing tab also clears the unit, since the previously chosen unit may not pass the new
    // tab's bedroom filter.
    RentalZillowHorizontalTextTabRow(
        data = RentalZillowHorizontalTextTabRowData(
            modifier = Modifier.wrapContentHeight().padding(vertical = 16.dp),
            items = tabs,
            selectedIndex = selectedTab,
            containerColor = Color.Transparent
        ),
        onTabSelected = {
            outputs.onTabSelected(it)
            outputs.onUnitSelected(null)
        }
    )

    // Units of the selected tab, or all units when no tab model is selected
    val selectedUnits = if (selectedTabModel != null) {
        // Keeps only units whose numBed equals the tab's; an empty result still shows the summary
        // item with a count of 0.
        unitsData.filter { selectedTabModel.numBed == it.numBed }
    } else {
        unitsData
    }
    // The count is passed twice: once to pick the plural form and once as the format argument.
    val allUnitsTitle = pluralStringResource(R.plurals.b, selectedUnits.size, selectedUnits.size)
    // Built in the same order as selectedUnits, so a position in unitTitles is also a position in
    // selectedUnits.
    val unitTitles = selectedUnits.map { stringResource(R.string.g, it.title, it.bedsAndBaths) }
    val unitTypes = listOf(allUnitsTitle) + unitTitles

    // Falls back to the summary title when no unit is selected, so the dropdown always shows an
    // item.
    UnitsAvailableDropdown(
        uiState = UnitsAvailableDropdownUiState(
            items = unitTypes,
            selectedItems = emptyList(),
            preSelectedItem = selectedUnitData?.let { stringResource(R.string.g, it.title, it.bedsAndBaths) } ?: allUnitsTitle,
            onOptionSelected = { selectedUnitTitle ->
                // The summary item clears the unit selection
                if (selectedUnitTitle == allUnitsTitle) {
                    outputs.onUnitSelected(null)
                } else {
                    // Maps the chosen text back to a unit by its position in the list. Text not in
                    // the list gives -1 and then null, which clears the selection. If two units
                    // format to the same text, the first one wins.
                    outputs.onUnitSelected(selectedUnits.getOrNull(unitTitles.indexOf(selectedUnitTitle)))
                }
            }
        )
    )

    // Example: with no unit selected and tab 0, selectedTabModel is null, so overallSelector is
    // used.
    val selectorData = selectedUnitData?.selectorData
        ?: if (selectedTabModel != null) selectedTabModel.selectorData else overallSelector

    val title = selectedUnitData?.title ?: selectorData.title
    // Every occurrence of the R.string.p text is removed from the title before it is formatted
    // into the heading.
    val label = stringResource(R.string.u, title.replace(stringResource(R.string.p), ""))

    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fees and Terms
        RdcHeading4Text(
            text = label,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        RdcBody2Text(text = stringResource(R.string.f))
    }

    // The two summary rows always show, even when the matching fee section below is null.
    RentalZillowFeesRow(
        data = RentalZillowFeesEstimationData(
            title = stringResource(R.string.i),
            amount = selectorData.estimationMonthlyTimeFee.amount
        )
    )

    RentalZillowFeesRow(
        data = RentalZillowFeesEstimationData(
            title = stringResource(R.string.l),
            amount = selectorData.estimationOneTimeFee.amount
        )
    )

    RentalZillowSectionDivider()

    // Monthly Fees
    selectorData.monthlyFees?.let { monthlyFees ->
        RentalZillowFeesSection(
            data = monthlyFees
        )
        // Each fee section is followed by its own estimate and a divider, and all three are
        // skipped together when the section is null.
        RentalZillowFeesEstimation(data = selectorData.estimationMonthlyTimeFee)
        RentalZillowSectionDivider()
    }
    // One-Time Fees
    selectorData.oneTimeFees?.let { oneTimeFees ->
        RentalZillowFeesSection(
            data = oneTimeFees
        )
        RentalZillowFeesEstimation(data = selectorData.estimationOneTimeFee)
        RentalZillowSectionDivider()
    }
    // Additional Fees
    selectorData.additionalFees?.let { additionalFees ->
        if (additionalFees.fees.isNotEmpty()) {
            RentalZillowFeesAdditionalSection(
                 data = additionalFees
            )
            RentalZillowSectionDivider()
        }
    }

    RdcHeading4Text(stringResource(R.string.s), modifier = Modifier.padding(top = 4.dp))
    // The click goes straight to outputs with no local handling.
    FilledButton(
        text = stringResource(R.string.a),
        onClick = outputs.onContactClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 20.dp
            ),
        contentPadding = PaddingValues(
            horizontal = 24.dp,
            vertical = 12.dp
        )
    )

    // Nothing is drawn when there is no disclaimer.
    disclaimer?.let {
        RdcCaption1Text(
            text = it,
            color = text_secondary
        )
    }

    // Leaves fixed empty space below the last item at the end of the scroll.
    Spacer(Modifier.height(80.dp))
}

/**
 * Every call in this file uses the default 16dp vertical padding.
 */
@Composable
private fun RentalZillowSectionDivider(
    modifier: Modifier = Modifier.padding(vertical = 16.dp)
) {
    HorizontalDivider(
        modifier = modifier,
        color = grey250
    )
}
