/*
 * Chooses the label style for a custom in-field text field from its state: caption text while it
 * is focused or holds text, body text otherwise, in a colour set by whether it is enabled.
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.runtime.Composable
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormCustomInfieldTextFieldState

@Composable
fun LeadFormSingleLineLabel(
    textFieldState: LeadFormCustomInfieldTextFieldState,
    label: String,
) {
    val color =
        if (textFieldState.isEnabled) {
            text_primary
        } else {
            grey600
        }

    // For example, an unfocused field whose value is "" shows the larger body label, and typing
    // one character switches it to the caption.
    if (textFieldState.isFocused || (textFieldState.value.isNotEmpty())) {
        RdcCaption1Text(text = label, color = color)
    } else {
        RdcBody1Text(text = label, color = color)
    }
}
