/*
 * Renders the multi-line message input of the lead form on top of LeadFormCustomInfieldTextField,
 * with an optional validator supplied by the caller. The pattern matches the full-name field: the
 * incoming value seeds rememberSyncedTextFieldState, and each change updates that state before the
 * plain text is reported through onValueChange. Only the label, the keyboard capitalization and
 * the explicit height differ. The preview connects the field to a remembered string and to the
 * helper's message validator.
 */
package com.belvelix.leadform.unified.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.leadForm.LeadFormCustomInfieldTextField
import com.belvelix.realtor.common.ui.components.leadForm.LeadFormInfieldTextFieldConfig
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormValidationResult

@Composable
fun LeadFormMessageField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    validation: ((String) -> LeadFormValidationResult)? = null,
) {
    // The holder is created from the caller's value and replaced wholesale on every state change
    // emitted by the inner field.
    val textFieldState = rememberSyncedTextFieldState(value)
    val label = stringResource(R.string.message_hint)
    // Sentences capitalization and a fixed 120.dp height fit longer text.
    val config =
        LeadFormInfieldTextFieldConfig(
            label = label,
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                ),
            height = 120.dp,
            validator = validation,
        )

    // Each new state object is stored locally first, then only its text value goes to the caller,
    // so the caller never sees the field's internal state type.
    LeadFormCustomInfieldTextField(
        state = textFieldState.value,
        onStateChange = { newTextFieldState ->
            textFieldState.value = newTextFieldState
            onValueChange(newTextFieldState.value)
        },
        config = config,
        modifier = modifier,
    )
}

@Preview(showBackground = true)
@Composable
private fun LeadFormMessageFieldPreview() {
    // The helper is remembered, so validateMessage runs against one instance rather than a new one
    // per recomposition.
    val validationHelper = remember { LeadFormPreviewHelpers.createValidationHelper() }

    // This remembered string plays the caller's state. It starts empty and is updated by
    // onValueChange.
    val vmValue = remember { mutableStateOf("") }

    Column(modifier = Modifier.padding(16.dp)) {
        // The validation lambda wraps validateMessage so that it matches the (String) ->
        // LeadFormValidationResult parameter.
        LeadFormMessageField(
            modifier = Modifier.fillMaxWidth(),
            value = vmValue.value,
            onValueChange = { vmValue.value = it },
            validation = { value -> validationHelper.validateMessage(value) },
        )
    }
}
