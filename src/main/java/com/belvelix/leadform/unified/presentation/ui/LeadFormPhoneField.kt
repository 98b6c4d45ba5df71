/*
 * Shows a phone-number input by wrapping the shared in-field text field with a phone label, a
 * phone keypad and an optional validator. The text lives in a remembered state seeded from value.
 * Each edit updates that state and then reports the new text through onValueChange. The preview
 * ties the field to a remembered string and to a validation helper from LeadFormPreviewHelpers.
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.leadform.unified.domain.helper.LeadFormValidationHelper
import com.belvelix.realtor.common.ui.components.leadForm.LeadFormCustomInfieldTextField
import com.belvelix.realtor.common.ui.components.leadForm.LeadFormInfieldTextFieldConfig
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormValidationResult

/**
 * Phone Field Component
 *
 * A wrapper for the phone number input field.
 */
@Composable
fun LeadFormPhoneField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    validate: ((String) -> LeadFormValidationResult)? = null,
) {
    // This local holder is read and written through .value. The change handler below updates it
    // directly, so the field shows the edit without waiting for the caller to pass value back in.
    val state = rememberSyncedTextFieldState(value)
    // Rebuilt on every recomposition. A null validate passes straight through as validator.
    // The Phone keyboard type only picks the keypad and does not filter what can be typed.
    val config = LeadFormInfieldTextFieldConfig(
        label = stringResource(R.string.phone),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
        validator = validate,
    )
    // Each change first stores the full new state locally, then passes only its text
    // (newState.value) to onValueChange.
    LeadFormCustomInfieldTextField(
        state = state.value,
        onStateChange = { newState ->
            state.value = newState
            onValueChange(newState.value)
        },
        config = config,
        modifier = modifier
    )
}

@Composable
private fun LeadFormPhoneFieldPreview() {
    // Remembered so the helper and its four validators are built once rather than on every
    // recomposition.
    val helper: LeadFormValidationHelper = remember {
        LeadFormPreviewHelpers.createValidationHelper()
    }
    // Holds the preview's text. onValueChange writes each edit back here, which keeps the value
    // passed to the field in step with what is typed.
    val phone = remember { mutableStateOf("") }

    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        LeadFormPhoneField(
            modifier = Modifier.fillMaxWidth(),
            value = phone.value,
            onValueChange = { phone.value = it },
            validate = { value ->
                helper.validatePhone(value)
            }
        )
    }
}
