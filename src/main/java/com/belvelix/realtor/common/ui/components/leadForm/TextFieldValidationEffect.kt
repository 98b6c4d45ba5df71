package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormCustomInfieldTextFieldState

@Composable
fun TextFieldValidationEffect(
    textFieldState: LeadFormCustomInfieldTextFieldState,
    config: LeadFormInfieldTextFieldConfig,
    onStateChange: (LeadFormCustomInfieldTextFieldState) -> Unit
) {
    val validator = config.validator
    // Any change to the validator, text or focus restarts the effect and cancels the previous run.
    LaunchedEffect(validator, textFieldState.value, textFieldState.isFocused) {
        config.validator?.let {
            val validationResult = it(textFieldState.value)

            // Blank input keeps the error message only while focused; otherwise it follows validation failure
            val shouldShowError = if (textFieldState.value.trim().isEmpty()) {
                textFieldState.isFocused
            } else {
                !validationResult.isValid
            }

            // Only errorMessage is written back; the focus flag and isError are left as they are.
            onStateChange.invoke(
                textFieldState.copy(
                    errorMessage = if (shouldShowError) validationResult.errorMessage else null
                )
            )
        }
    }
}
