/*
 * Wraps the shared labeled text input for the connect-agent form. It clears focus once on first
 * composition, turns a nullable validation error into a success or error state, and picks the
 * label text and text colour from the given resources and the enabled flag.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.obdato.functional.agent.domain.model.ConnectAgentUIValidationError
import com.obdato.functional.agent.presentation.ui.utils.createRequiredFieldLabel

/**
 * initialValue is handed to the inner input on every recomposition, not only the first, and edits
 * reach the caller only through onInputChange.
 */
@Composable
fun ConnectAgentTextInput(
    initialValue: String,
    isEnabled: Boolean,
    validationError: ConnectAgentUIValidationError?,
    onInputChange: (String) -> Unit,
    @StringRes labelResId: Int,
    @StringRes requiredLabelResId: Int,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
        modifier: Modifier,
        placeholder: String = "",
) {
    val focusManager = LocalFocusManager.current

    // Drop any existing focus when the input first enters the composition
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
    }

    // A non-empty placeholder replaces the generated required-field label. With the default empty
    // placeholder, the label is built from requiredLabelResId, while the text of labelResId always
    // goes to the helper text.
    TextInputLabeled(
        text = initialValue,
        enabled = isEnabled,
        helperText = stringResource(id = labelResId),
        label = placeholder.ifEmpty { createRequiredFieldLabel(stringResource(requiredLabelResId)).toString() },
        state = if (validationError == null) {
            // A null error means the field is valid. Otherwise the error's message resource is
            // resolved and shown with an error icon.
            TextInputLabeledState.Success
        } else {
            TextInputLabeledState.Error(
                text = stringResource(validationError.messageResId),
                showErrorIcon = true
            )
        },
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        onInputChange = { onInputChange(it) },
        textStyle = TextStyle(
            fontSize = 16.sp,
            color = if (isEnabled) Color.Black else grey600
        ),
        maxLines = maxLines,
        modifier = modifier
            .fillMaxWidth(),
    )
}
