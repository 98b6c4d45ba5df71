/*
 * Bundles the settings for one lead form in-field text field as an immutable data class, so
 * callers override only what they need with named arguments or copy().
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormValidationResult

data class LeadFormInfieldTextFieldConfig(
    val label: String,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val singleLine: Boolean = true,
    val height: Dp? = null,
    val validator: ((String) -> LeadFormValidationResult)? = null,
    val onChangeDebounceMs: Long = 250L,
    val testTag: String = "lead_form_infield_text_field",
)
