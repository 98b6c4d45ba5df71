/*
 * Renders the free-text message field of the lead form on the shared labeled text input. Unlike
 * the name and email fields, it has no error path and no helper label, and its state is fixed at
 * success.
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
fun LeadFormMessageTextInput(
    modifier: Modifier = Modifier,
    inputModifier: Modifier = Modifier,
    value: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        autoCorrect = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    ),
    supportingText: String = "",
    maxLines : Int = Int.MAX_VALUE,
    onInputChange : (String) -> Unit
) {

    TextInputLabeled(
        modifier,
        inputModifier,
        text = value,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        textStyle = body1TextStyle().copy(color = text_primary),
        colors = LeadFormInputColors(),
        label = stringResource(R.string.lead_form_message_hint),
        state = TextInputLabeledState.Success,
        onInputChange = onInputChange
    )
}
