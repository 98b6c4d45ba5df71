/*
 * Renders the full-name input of the lead form by wrapping LeadFormCustomInfieldTextField with a
 * word-capitalizing text keyboard and an optional validator. Text moves in a loop: the caller's
 * value goes into rememberSyncedTextFieldState, and every edit replaces that local field state and
 * then sends the new text back out through onValueChange. The preview closes this loop with a
 * remembered string.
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
fun LeadFormFullNameField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    validation: ((String) -> LeadFormValidationResult)? = null,
) {
    // The holder returned here is read as the field's state and is overwritten in onStateChange
    // below.
    val textFieldState = rememberSyncedTextFieldState(value)
    val label = stringResource(R.string.unity_full_name)
    // The config is rebuilt on each recomposition, and validation is handed over unchanged, so
    // null means no validator reaches the field.
    val config =
        LeadFormInfieldTextFieldConfig(
            label = label,
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                ),
            validator = validation,
        )

    // The local holder is updated first and the caller is notified second; only the String inside
    // the new state is passed upward.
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
private fun LeadFormFullNameFieldPreview() {
    // remember keeps a single validation helper across preview recompositions.
    val validationHelper = remember { LeadFormPreviewHelpers.createValidationHelper() }

    val vmValue = remember { mutableStateOf("") }

    Column(modifier = Modifier.padding(16.dp)) {
        // Feeding vmValue back in as value means each edit leaves through onValueChange and
        // returns as the next value.
        LeadFormFullNameField(
            modifier = Modifier.fillMaxWidth(),
            value = vmValue.value,
            onValueChange = { vmValue.value = it },
            validation = { value -> validationHelper.validateFullName(value) },
        )
    }
}
