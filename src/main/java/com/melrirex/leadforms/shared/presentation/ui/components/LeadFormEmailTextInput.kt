/*
 * Renders the lead form email field on the shared labeled text input and picks an error or success
 * state from a caller flag. The caller holds the text: value is shown, and each edit is handed to
 * onInputChange. Label, hint, text style and colors come from fixed resources and theme values, so
 * only the state and keyboard options vary.
 */
package com.melrirex.leadforms.shared.presentation.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormInputColors
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.obdato.functional.leadforms.R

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
    onInputChange : (String) -> Unit,
    isError: Boolean = false,
    supportingText: String = ""
) {
    // When isError is set, the field shows the email error text with its icon;
    // otherwise it shows the success state.
    val inputState = if (isError) {
        // The message in this branch is always the fixed email error resource, so the caller can
        // turn the error on but cannot change its wording.
        TextInputLabeledState.Error(
            text = stringResource(R.string.lead_form_email_error),
            showErrorIcon = true
        )
    } else {
        TextInputLabeledState.Success
    }

    TextInputLabeled(
        modifier,
        inputModifier,
        text = value,
        helperText = stringResource(id = R.string.lead_form_email_label),
        keyboardOptions = keyboardOptions,
        textStyle = body1TextStyle().copy(color = text_primary),
        colors = LeadFormInputColors(),
        label = stringResource(R.string.lead_form_email_hint),
        state = inputState,
        onInputChange = onInputChange
    )
}
