/*
 * Renders a numeric phone-number field on top of the shared TextInputLabeled component. The caller
 * owns the text through value and onInputChange, and this function only derives the display state,
 * styling, keyboard options and an input predicate. isError picks the state on each recomposition,
 * so the caller decides when the error shows.
 */
package com.melrirex.leadforms.ui.shared.presentation.ui.components

import android.text.TextUtils
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.helpers.PhoneNumberTransformation
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun LeadFormPhoneTextInput(
    modifier: Modifier = Modifier,
    value: String = "",
    inputModifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onInputChange: (String) -> Unit,
    isError: Boolean = false,
    errorText: String = stringResource(id = R.string.lead_form_phone_error),
    label: String = stringResource(id = R.string.lead_form_phone_label),
    placeholder: String = stringResource(id = R.string.lead_form_phone_label),
    prefix: String = "",
    suffix: String? = null,
    isClearable: Boolean = false,
    testTag: String = ""
) {
    // Chosen afresh on every recomposition, so clearing isError in the caller returns the field
    // straight to Success.
    val inputState = if (isError) {
        TextInputLabeledState.Error(errorText, true)
    } else {
        TextInputLabeledState.Success
    }

    val textStyle = body1TextStyle().copy(color = text_primary)
    // Passed as the visual transformation, so formatting changes only what is drawn while value
    // and onInputChange keep the bare digits.
    val phoneNumberTransformation = PhoneNumberTransformation()

    val colors = LeadFormInputColors()
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction)

    // label is passed as helperText and placeholder as label. The predicate allows at most ten
    // digits, so "5551234567" passes but an eleventh digit or a "-" fails, and an empty string
    // also passes.
    TextInputLabeled(
        testTag = testTag,
        modifier = modifier,
        textModifier = inputModifier,
        helperText = label,
        label = placeholder,
        text = value,
        visualTransformation = phoneNumberTransformation,
        onInputChange = onInputChange,
        keyboardOptions = keyboardOptions,
        state = inputState,
        colors = colors,
        isInputValid = { it.length <= 10 && TextUtils.isDigitsOnly(it) },
        textStyle = textStyle,
    )
}
