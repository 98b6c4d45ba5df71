/*
 * Renders a numeric ZIP-code field on top of TextInputLabeled, taking its error text, label, hint
 * and IME action from a single InputTextModel instead of separate parameters. The caller keeps the
 * text in value and receives edits through onInputChange, while isError only selects which state
 * is shown.
 */
package com.melrirex.leadforms.ui.shared.presentation.ui.components

import android.text.TextUtils
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.shared.presentation.ui.components.model.InputTextModel
import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun LeadFormZipTextInput(
    modifier: Modifier = Modifier,
    value: String = "",
    onInputChange: (String) -> Unit,
    inputModifier: Modifier = Modifier,
    isError: Boolean = false,
    prefix: String = "",
    model: InputTextModel = InputTextModel(
        errorText = stringResource(id = R.string.lead_form_zip_error),
        labelText = stringResource(id = R.string.lead_form_zip_label),
        hintText = stringResource(id = R.string.lead_form_zip_label),
    ),
    testTag: String = ""
) {
    // The message comes from model, so passing a custom model replaces the default resource text
    // along with the label and hint.
    val inputState = if (isError) {
        TextInputLabeledState.Error(model.errorText, true)
    } else {
        TextInputLabeledState.Success
    }

    val textStyle = body1TextStyle().copy(color = text_primary)

    val colors = LeadFormInputColors()
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = model.imeAction)

    // model.labelText is passed as helperText and model.hintText as label. No visual
    // transformation is set, so the text appears as typed. The predicate allows up to five digits:
    // "12345" passes, while "123456" or "1234A" fails.
    TextInputLabeled(
        testTag = testTag,
        modifier = modifier,
        textModifier = inputModifier,
        helperText = model.labelText,
        label = model.hintText,
        text = value,
        onInputChange = onInputChange,
        keyboardOptions = keyboardOptions,
        state = inputState,
        colors = colors,
        isInputValid = { it.length <= 5 && TextUtils.isDigitsOnly(it) },
        textStyle = textStyle,
    )
}
