/*
 * Draws a row of round filter chips, one per HoaItems entry, and shows a numeric field for a
 * maximum HOA amount below them when the MAX_HOA entry is selected. The composable keeps neither
 * the selected entry nor the amount; it shows selectedHoaItem and maxHoa as given and reports
 * changes through onHoaItemSelected and onMaxHoaChanged, so the caller must pass the new values
 * back before anything changes on screen. Clicking the MAX_HOA chip sets a remembered flag, and a
 * LaunchedEffect keyed on that flag then moves focus into the amount field.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcTextInputAlternate
import com.belvelix.realtor.common.ui.components.helpers.CurrencyNoSignTransformation
import com.belvelix.realtor.common.ui.components.helpers.xIsValidPriceRangeInput
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.border_primary
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.filterScreen.HoaItems

/**
 * A null maxHoa shows as an empty field, and a field cleared by the user is reported as null.
 */
@Composable
fun HoaChipSelector(
    modifier: Modifier = Modifier,
    selectedHoaItem: HoaItems,
    onHoaItemSelected: (HoaItems) -> Unit,
    maxHoa: Int?,
    onMaxHoaChanged: (Int?) -> Unit,
    ) {
    // Attached to the amount field through its focusRequester modifier, so it only has a target
    // while selectedHoaItem is MAX_HOA.
    val focusRequester = remember { FocusRequester() }
    // Each chip click writes this flag, to true for MAX_HOA and false for any other entry, so
    // going from another chip to MAX_HOA flips it from false to true and restarts the effect.
    // Clicking MAX_HOA twice in a row leaves it true, so the effect does not run again.
    val isFocusRequestedState = remember { mutableStateOf(false) }
    // Kept across recompositions so the field receives the same transformation instance each time.
    val currencySignRemovedTransformation = remember { CurrencyNoSignTransformation() }

    // Focus the max HOA field once its chip has been picked
    LaunchedEffect(isFocusRequestedState.value) {
        // The effect runs after the composition that set the flag. The same click also calls
        // onHoaItemSelected, so by then the parent has normally passed MAX_HOA back and the field
        // exists to take focus.
        if (isFocusRequestedState.value) focusRequester.requestFocus()
    }
    // testTagsAsResourceId exposes the chip and field test tags as resource ids for UI automation.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Chips follow the enum's declaration order. Each one is selected when it equals
            // selectedHoaItem, so exactly one chip shows the selected colours, border and semibold
            // label at a time.
            HoaItems.entries.forEach { hoaItem ->
                FilterChip(
                    modifier = Modifier
                        .size(48.dp)
                        .testTag(hoaItem.buttonTestTag),
                    selected = selectedHoaItem == hoaItem,
                    onClick = {
                        onHoaItemSelected(hoaItem)
                        isFocusRequestedState.value = hoaItem == HoaItems.MAX_HOA
                    },
                    label = {
                        if (selectedHoaItem == hoaItem)
                            RdcBody2SemiBoldText(stringResource(id = hoaItem.stringId))
                        else
                            RdcBody2Text(stringResource(id = hoaItem.stringId))
                    },
                    shape = CircleShape,
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = white,
                        labelColor = black,
                        selectedContainerColor = grey1200,
                        selectedLabelColor = white,
                    ),
                    border = FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = selectedHoaItem == hoaItem,
                        borderColor = border_primary,
                        selectedBorderColor = grey1200,
                        borderWidth = 1.dp
                    )
                )
            }
        }
        // Choosing another chip removes the field from the screen but does not reset maxHoa. Any
        // clearing of the stored amount is left to the caller.
        if (selectedHoaItem == HoaItems.MAX_HOA) {
            // Typed text is turned into a number with toIntOrNull: "1500" gives 1500 and "" gives
            // null. maxLength 5 keeps the value at most 99999, which fits in an Int. The shown
            // text is rebuilt from maxHoa on each recomposition. The dollar sign comes from the
            // prefix slot, and the visual transformation only changes how the digits look.
            RdcTextInputAlternate(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 8.dp)
                    .testTag("search_filters_listingDetails_enterMaxHOA_text_field")
                    .focusRequester(focusRequester),
                onInputChange = { maxPrice ->
                    onMaxHoaChanged(maxPrice.toIntOrNull())
                },
                value = maxHoa?.toString() ?: "",
                placeholder = stringResource(R.string.max_hoa_label),
                maxLength = 5,
                textStyle = body1TextStyle().copy(color = grey1200),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = black,
                    unfocusedTextColor = black,
                    focusedContainerColor = white,
                    unfocusedContainerColor = white,
                    focusedBorderColor = border_primary,
                    unfocusedBorderColor = border_primary,
                    focusedPlaceholderColor = text_secondary,
                    unfocusedPlaceholderColor = text_secondary,
                ),
                visualTransformation = currencySignRemovedTransformation,
                inputFilter = { it.xIsValidPriceRangeInput() },
                trailingIconRes = R.drawable.ic_max_hoa_input,
                prefix = {
                    Text(
                        text = stringResource(id = R.string.dollar_sign),
                        style = body1TextStyle(),
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .wrapContentWidth()
                            .wrapContentHeight()
                    )
                },
            )
        }
    }
}
