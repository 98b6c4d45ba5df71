/*
 * Renders an email text field that keeps a local copy of the field state and passes each edit both
 * to that copy and to the caller. The local state comes from rememberSyncedTextFieldState, which
 * copies a changed value parameter into it after composition. Edits arrive through the remembered
 * onStateChange lambda, which writes the new state locally first and then reports its text upward.
 * The preview connects the field to a hoisted string and a validation helper.
 */
package com.belvelix.leadform.unified.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.leadform.unified.domain.helper.LeadFormValidationHelper
import com.belvelix.realtor.common.ui.components.leadForm.LeadFormCustomInfieldTextField
import com.belvelix.realtor.common.ui.components.leadForm.LeadFormInfieldTextFieldConfig
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormCustomInfieldTextFieldState
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormValidationResult

/**
 * Text field for email address with validation support.
 *
 * @param value Current email value
 * @param onValueChange Callback when email changes
 * @param modifier Modifier for the field container
 * @param validate Validation function (email) -> LeadFormValidationResult
 */
@Composable
fun LeadFormEmailField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    validate: ((String) -> LeadFormValidationResult)? = null,
) {
    // Maintain internal state synchronized with param
    val currentState = rememberSyncedTextFieldState(value)
    
    // The config is rebuilt on every recomposition, so a new validate lambda or label takes effect
    // at once; validate is passed through as given, including null.
    val config = LeadFormInfieldTextFieldConfig(
        label = stringResource(R.string.email_uplift),
        keyboardOptions =
            KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
            ),
        validator = validate,
    )
    
    // Update local state and notify parent
    LeadFormCustomInfieldTextField(
        state = currentState.value,
        onStateChange = remember(currentState, onValueChange) {
            { newState: LeadFormCustomInfieldTextFieldState ->
                currentState.value = newState
                // The local state is set before the callback, so the field shows the edit even if
                // the parent never passes it back; when the parent does return the same text, the
                // sync effect finds it equal and leaves the state alone.
                onValueChange(newState.value)
            }
        },
        config = config,
        modifier = modifier,
    )
}

/**
 * Preview for LeadFormEmailField.
 */
@Preview(showBackground = true)
@Composable
private fun LeadFormEmailFieldPreview() {
    // The helper is remembered, so it is built once rather than on every recomposition.
    val validation: LeadFormValidationHelper = remember { LeadFormPreviewHelpers.createValidationHelper() }
    // The email string holds the hoisted value, and onValueChange writes each edit back into it,
    // so value and the field's local state stay equal.
    var email by remember { mutableStateOf("") }
    
    Column(modifier = Modifier.padding(16.dp)) {
        LeadFormEmailField(
            value = email,
            onValueChange = { email = it },
            validate = { validation.validateEmail(it) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
