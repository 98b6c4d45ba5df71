/*
 * Draws an email text field for lead forms by passing its arguments to the shared labeled text
 * input. By default it uses an email keyboard with autocorrect off and Next as the IME action. Any
 * keyboardOptions the caller passes replace all three settings. The displayed text comes from
 * value, and each edit is reported through onInputChange.
 */
package com.melrirex.leadforms.ui.shared.presentation.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * The input takes typing unless enabled is passed as false. The error, label and placeholder
 * defaults are read from string resources during composition.
 */
@Composable
fun LeadFormEmailTextInput(
    modifier: Modifier = Modifier,
    value: String = "",
    inputModifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        autoCorrect = false,
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next
    ),
    onInputChange: (String) -> Unit,
    showError: Boolean = false,
    errorText: String = stringResource(id = R.string.i),
    label: String = stringResource(id = R.string.f),
    placeholder: String = stringResource(id = R.string.g),
    supportingText: String = "",
    trailingText: String? = null,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    testTag: String = ""
) {
    // The text style is always the body1 style recolored to the primary text color, and the colors
    // always come from LeadFormInputColors, so callers cannot change either.
    TextInputLabeled(
        testTag = testTag,
        modifier = modifier,
        textModifier = inputModifier,
        text = value,
        onInputChange = onInputChange,
        label = placeholder,
        state = when {
            // When showError is true, the field enters the error state and shows errorText with an
            // icon. Every other case maps to Success, so this input has no neutral state.
            showError -> TextInputLabeledState.Error(text = errorText, showErrorIcon = true)
            else -> TextInputLabeledState.Success
        },
        keyboardOptions = keyboardOptions,
        textStyle = body1TextStyle().copy(color = text_primary),
        colors = LeadFormInputColors(),
        helperText = label,
        singleLine = singleLine,
        enabled = enabled
    )
}
