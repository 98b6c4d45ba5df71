/*
 * Stacks a grey caption over a single-line text input, used for one bound of a price range. The
 * caller supplies value and receives edits through onValueChanged. This component holds no text
 * state of its own. The input limits length to 9, opens a decimal keypad with a Next action,
 * checks each entry with xIsValidPriceRangeInput, and formats what is shown through the given
 * CurrencyTransformation.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.helpers.CurrencyTransformation
import com.belvelix.realtor.common.ui.components.helpers.xIsValidPriceRangeInput
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.rdc.ui.R

@Composable
fun PriceRangeTextComponent(
    modifier: Modifier = Modifier,
    titleText: String,
    value: String = "",
    onValueChanged: (String) -> Unit,
    colors: TextFieldColors?,
    transformation: CurrencyTransformation = CurrencyTransformation()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        RdcBody2Text(
            text = titleText,
            modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
            color = grey1200
        )
        // onValueChanged is wired directly as onInputChange, so every edit the input reports
        // reaches the caller without any processing here.
        RdcTextInput(
            onInputChange = onValueChanged,
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            value = value,
            placeholder = "",
            maxLength = 9,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            textStyle = body1TextStyle().copy(color = grey1200),
            colors = colors,
            visualTransformation = transformation,
            validator = { it.xIsValidPriceRangeInput() },
            trailingIconRes = R.drawable.ic_close_20,
            singleLine = true
        )
    }
}


@Composable
@PreviewLightDark
fun PriceRangeTextComponentPreview() {
    // The preview fixes value at "1000" and ignores changes, so the field keeps showing that
    // value.
    PriceRangeTextComponent(
        titleText = "Price Range",
        value = "1000",
        onValueChanged = {},
        colors = null,
    )
}
