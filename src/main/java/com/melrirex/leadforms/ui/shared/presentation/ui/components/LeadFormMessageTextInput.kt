/*
 * Renders the lead form's message field by handing everything to the shared TextInputLabeled
 * component, with the lead-form colors and a body text style in the primary text color. The caller
 * holds the text: value is passed down as the shown text, and each edit is reported through
 * onInputChange. The isError flag chooses which state the shared component draws.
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
 * By default the keyboard is plain text with no auto-capitalization, autocorrect off and the
 * default IME action. maxLines defaults to Int.MAX_VALUE, so this wrapper sets no limit on the
 * line count unless a caller gives one.
 */
@Composable
fun LeadFormMessageTextInput(modifier: Modifier = Modifier,
                             textFieldModifier: Modifier = Modifier,
                             value: String = "",
                             keyboardOptions: KeyboardOptions = KeyboardOptions(
                                 capitalization = KeyboardCapitalization.None,
                                 autoCorrect = false,
                                 keyboardType = KeyboardType.Text,
                                 imeAction = ImeAction.Default
                             ),
                             placeholder: String = "",
                             supportingText: String? = null,
                             maxLines: Int = Int.MAX_VALUE,
                             isError: Boolean = false,
                             errorText: String = "",
                             onInputChange: (String) -> Unit,
                             readOnly: Boolean = false,
                             testTag: String = "") {

    // The helper text is always the lead_form_message_label resource, and the caller's placeholder
    // fills the label slot. When isError is true, the state is Error with errorText and the error
    // icon, even if errorText is empty. Otherwise it is Success, and errorText is dropped.
    TextInputLabeled(
        testTag = testTag,
        text = value,
        onInputChange = onInputChange,
        helperText = stringResource(R.string.lead_form_message_label),
        label = placeholder,
        state = if (isError) TextInputLabeledState.Error(text = errorText, showErrorIcon = true) else TextInputLabeledState.Success,
        textStyle = body1TextStyle().copy(color = text_primary),
        colors = LeadFormInputColors(),
        keyboardOptions = keyboardOptions,
        readOnly = readOnly,
        modifier = modifier,
        textModifier = textFieldModifier,
        maxLines = maxLines
    )
}
