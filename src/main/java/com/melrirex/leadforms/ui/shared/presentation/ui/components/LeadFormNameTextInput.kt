/*
 * Renders the lead form's name field through the shared TextInputLabeled component, with the same
 * lead-form colors and primary-colored body text style as the message input. The caller supplies
 * value and gets each edit back through onInputChange, so the text state lives with the caller.
 * Its label, hint and error texts fall back to string resources when not given.
 */
package com.melrirex.leadforms.ui.shared.presentation.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * The defaults for errorText, hint and label call stringResource, so a caller that omits them gets
 * resources resolved during composition. Mind the crossing: label becomes the component's
 * helperText, while hint becomes its label. The default keyboard is plain text with no
 * capitalization, autocorrect off and ImeAction.Next, unlike the message input's default action.
 */
@Composable
fun LeadFormNameTextInput(modifier: Modifier = Modifier,
                          value: String = "",
                          textFieldModifier: Modifier = Modifier,
                          keyboardOptions: KeyboardOptions = KeyboardOptions(
                              capitalization = KeyboardCapitalization.None,
                              autoCorrect = false,
                              keyboardType = KeyboardType.Text,
                              imeAction = ImeAction.Next
                          ), onInputChange: (String) -> Unit,
                          isError: Boolean = false,
                          errorText: String = stringResource(R.string.lead_form_name_error),
                          hint: String = stringResource(id = R.string.lead_form_name_hint),
                          label: String = stringResource(id = R.string.lead_form_name_label),
                          placeholder: String = "",
                          supportingText: String? = null,
                          singleLine: Boolean = false,
                          readOnly: Boolean = false,
                          testTag: String = "") {

    // The error state is built with showErrorIcon = true, and errorText appears only while isError
    // holds. singleLine is passed through, while maxLines is left to TextInputLabeled's own
    // default.
    TextInputLabeled(
        testTag = testTag,
        helperText = label,
        label = hint,
        text = value,
        state = if (isError) TextInputLabeledState.Error(
            text = errorText,
            showErrorIcon = true
        ) else TextInputLabeledState.Success,
        colors = LeadFormInputColors(),
        textStyle = body1TextStyle().copy(color = text_primary),
        onInputChange = onInputChange,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        modifier = modifier,
        readOnly = readOnly,
        textModifier = textFieldModifier
    )
}
