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

            // Blank input shows the error only while focused; otherwise the error follows validation failure
            val shouldShowError = if (textFieldState.value.trim().isEmpty()) {
                textFieldState.isFocused
            } else {
                !validationResult.isValid
            }

            // The result is written back through errorMessage while the focus flag is kept;
            // the message is cleared whenever no error should show.
            onStateChange.invoke(
                textFieldState.copy(
                    isFocused = textFieldState.isFocused,
                    errorMessage = if (shouldShowError) validationResult.errorMessage else null
                )
            )
        }
    }
}
