/*
 * Shows a pair of side-by-side numeric inputs for a minimum and a maximum price, with an optional
 * error caption below them. PriceRangeComponent picks one outline colour set from minError and
 * isError and remembers one currency visual transformation. It passes both to two
 * RdcTextInputVariant calls, one per bound. Prices arrive as nullable Ints and leave as raw
 * strings through onMinPriceChanged and onMaxPriceChanged, so the caller keeps the values and
 * converts the edits back. RdcTextInputVariant turns the Int into text and hands it to one of two
 * input composables, with xIsValidPriceRangeInput attached as the input check.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.helpers.CurrencyTransformation
import com.belvelix.realtor.common.ui.components.helpers.xIsValidPriceRangeInput
import com.belvelix.realtor.common.ui.components.theme.Black
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Red700
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.border_primary
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.belvelix.realtor.rdc.ui.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PriceRangeComponent(
    onMinPriceChanged: (String) -> Unit,
    onMaxPriceChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    minHint: String = stringResource(id = R.string.price_range_min_hint),
    maxHint: String = stringResource(id = R.string.price_range_max_hint),
    minPrice: Int? = null,
    maxPrice: Int? = null,
    minError: String = "",
    minTestTag: String = MIN_PRICE_RANGE_FIRST_TIME_USER_TEST_TAG,
    maxTestTag: String = MAX_PRICE_RANGE_FIRST_TIME_USER_TEST_TAG,
    errorTestTag: String = ERROR_PRICE_RANGE_FIRST_TIME_USER_TEST_TAG,
    isError: Boolean = true,
    isAlternate: Boolean = false,
) {

    // Only minError is read here, and this one string drives the borders of both fields as well as
    // the caption under the row.
    val error = minError

    // Order matters: a non-empty error wins over isError, so minError = "x" with isError = false
    // still gives red borders. Note that isError = true, the default, selects the neutral black
    // and grey palette, not a red one. With an empty error and isError = false, colors is null,
    // and that null is passed on unchanged to both inputs.
    val outlineColours = when {
        error.isNotEmpty() -> OutlinedTextFieldDefaults.colors(
            focusedContainerColor = White,
            unfocusedContainerColor = White,
            focusedBorderColor = Red700,
            unfocusedBorderColor = Red700,
            cursorColor = Black
        )
        isError -> OutlinedTextFieldDefaults.colors(
            focusedContainerColor = White,
            unfocusedContainerColor = White,
            focusedTextColor = Black,
            unfocusedTextColor = Black,
            focusedPlaceholderColor = text_secondary,
            unfocusedPlaceholderColor = Black,
            focusedBorderColor = text_secondary,
            unfocusedBorderColor = border_primary,
            cursorColor = Black
        )
        else -> null
    }

    // remember keeps one transformation instance across recompositions, and both fields share that
    // instance.
    val currencyVisualTransform: VisualTransformation = remember { CurrencyTransformation() }
    // testTagsAsResourceId = true exposes the testTag values inside this Column as resource ids,
    // so UI tests outside Compose can find the fields by minTestTag, maxTestTag and errorTestTag.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .semantics { testTagsAsResourceId = true }
    ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight(1f) on both inputs, they split the row width left over after the
                // 12dp spacer equally. ImeAction.Next here moves focus on toward the max field,
                // which uses Done.
                RdcTextInputVariant(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(minTestTag),
                    value = minPrice,
                    textHint = minHint,
                    onInputChange = onMinPriceChanged,
                    maxLength = PRICE_RANGE_LENGTH,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    colors = outlineColours,
                    visualTransformation = currencyVisualTransform,
                    isAlternate = isAlternate
                )
                Spacer(modifier = Modifier.size(12.dp))
                RdcTextInputVariant(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(maxTestTag),
                    value = maxPrice,
                    textHint = maxHint,
                    onInputChange = onMaxPriceChanged,
                    maxLength = PRICE_RANGE_LENGTH,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    colors = outlineColours,
                    visualTransformation = currencyVisualTransform,
                    isAlternate = isAlternate
                )
            }
            // This 8dp gap is added even when no error caption follows it, so the height below the
            // row stays the same.
            Spacer(modifier = Modifier.size(8.dp))
            // The caption appears only for a non-empty error; an empty minError removes it from
            // the layout entirely.
            if (error.isNotEmpty()) {
                RdcCaption1SemiBoldText(
                    modifier = Modifier.testTag(errorTestTag),
                    text = error,
                    color = Red700
                )
            }
    }
}

/**
 * Passed as maxLength to both inputs. If only digits are entered, the largest value is 999999999,
 * which still fits in an Int.
 */
private const val PRICE_RANGE_LENGTH = 9
/**
 * These default tags apply only when the caller does not pass its own minTestTag, maxTestTag or
 * errorTestTag.
 */
private const val MIN_PRICE_RANGE_FIRST_TIME_USER_TEST_TAG = "min_price_range_first_time_user_input_text"
private const val MAX_PRICE_RANGE_FIRST_TIME_USER_TEST_TAG = "max_price_range_first_time_user_input_text"
private const val ERROR_PRICE_RANGE_FIRST_TIME_USER_TEST_TAG = "error_price_range_first_time_user_input_text"

/**
 * A non-empty minError takes the red-border branch and shows the caption, while isError keeps its
 * default of true.
 */
@Preview("PriceRange with error", group = "Validation", showBackground = true)
@Composable
fun PriceRangeComponentPreview() {
    val onMinValChanged: (String) -> Unit = {}
    val onMaxValChanged: (String) -> Unit = {}
    PriceRangeComponent(onMinValChanged, onMaxValChanged, minError = "There's been an error")
}

/**
 * A null value becomes an empty string, so a cleared price shows no text rather than "null". Both
 * paths get the body1 style recoloured to Grey1200 and the 20dp close icon as the trailing icon.
 */
@Composable
fun RdcTextInputVariant(
    modifier: Modifier,
    value: Int? = null,
    textHint: String,
    onInputChange: (String) -> Unit,
    maxLength: Int,
    keyboardOptions: KeyboardOptions,
    colors: TextFieldColors?,
    visualTransformation: VisualTransformation,
    isAlternate: Boolean = false
) {
    // Both branches pass the same values; isAlternate only picks which input composable
    // renders. Pasted text goes through xIsValidPriceRangeInput in either case.
    if (isAlternate) RdcTextInputAlternate(
        value = value?.toString() ?: "",
        modifier = modifier,
        placeholder = textHint,
        textStyle = body1TextStyle().copy(color = Grey1200),
        onInputChange = onInputChange,
        trailingIconRes = R.drawable.ic_close_20,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        colors = colors,
        inputFilter = { value -> value.xIsValidPriceRangeInput() },
        visualTransformation = visualTransformation
    ) else RdcTextInput(
        value = value?.toString() ?: "",
        modifier = modifier,
        placeholder = textHint,
        textStyle = body1TextStyle().copy(color = Grey1200),
        onInputChange = onInputChange,
        trailingIconRes = R.drawable.ic_close_20,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        colors = colors,
        validator = { value -> value.xIsValidPriceRangeInput() },
        visualTransformation = visualTransformation
    )
}
