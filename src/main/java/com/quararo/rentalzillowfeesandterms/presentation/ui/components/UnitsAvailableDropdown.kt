/*
 * Shows a labeled dropdown for picking available units by mapping a UnitsAvailableDropdownUiState
 * onto the shared LabeledDropdown model. Items, selected items and the preselected item pass
 * straight through, and the title comes from a string resource. Choices go back through the
 * state's onOptionSelected, and this function keeps no selection state of its own.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quararo.rentalzillowfeesandterms.presentation.model.states.UnitsAvailableDropdownUiState
import com.belvelix.realtor.common.ui.components.dropdown.LabeledDropdown
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.components.dropdown.model.LabeledDropdownModel
import com.obdato.component.rentals_zillow_fees_and_terms.R

@Composable
fun UnitsAvailableDropdown(
    uiState: UnitsAvailableDropdownUiState,
    modifier: Modifier = Modifier
) {
    // The 8 dp bottom padding is chained onto the caller's modifier, so any modifiers passed in
    // are kept and the gap is added after them.
    LabeledDropdown(
        modifier = modifier.padding(bottom = 8.dp),
        labeledDropdownModel = LabeledDropdownModel(
            contentModel = DropdownContentModel(
                items = uiState.items,
                selectedItems = uiState.selectedItems
            ),
            preSelectedItem = uiState.preSelectedItem,
            title = stringResource(id = R.string.units_available_label)
        ),
        onOptionSelected = uiState.onOptionSelected
    )
}
