/*
 * Draws a bordered lead-form text field whose look comes entirely from an immutable state object
 * plus a config. Every edit, focus change or clear builds a copy of the state and hands it to
 * onStateChange; the field only updates if the caller stores that copy and passes it back in.
 * TextFieldValidationEffect runs on every composition with the same state, config and callback.
 * The previews cover the empty, filled, disabled, error and multi-line cases, some with remembered
 * state that reacts to input and some with fixed state and a no-op callback.
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.Border_secondary
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Red700
import com.belvelix.realtor.common.ui.components.theme.transparentTextFieldColors
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormCustomInfieldTextFieldState

@Composable
fun LeadFormCustomInfieldTextField(
    state: LeadFormCustomInfieldTextFieldState,
    onStateChange: (LeadFormCustomInfieldTextFieldState) -> Unit,
    config: LeadFormInfieldTextFieldConfig,
    modifier: Modifier = Modifier,
) {
    // Error takes priority over focus, so a field that is both in error and focused still gets
    // Red700; the default colour applies only when neither flag is set.
    val borderColor = when {
        state.isError -> Red700
        state.isFocused -> Grey1200
        else -> Border_secondary
    }

    // The effect receives the same onStateChange as the field, so any state it produces goes back
    // to the caller the same way user edits do.
    TextFieldValidationEffect(state, config, onStateChange)

    // The test tag is set on the Column, so a test that finds this tag gets the text field and its
    // error view together.
    Column(modifier = modifier.testTag(config.testTag)) {
        // Each callback below copies the state captured in this composition. If the caller ignores
        // the copy, the field keeps showing the old value. A null config.height adds no height
        // constraint, so the field keeps its natural size.
        TextField(
            value = state.value,
            onValueChange = {
                 onStateChange(state.copy(value = it))
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // hasBeenFocused only ever turns on. For example, focusing and then leaving
                    // the field gives isFocused=false and hasBeenFocused=true, and later blurs
                    // keep it true.
                    val hasFocused = it.isFocused
                    onStateChange(
                        state.copy(
                            isFocused = hasFocused,
                            hasBeenFocused = state.hasBeenFocused || hasFocused,
                        )
                    )
                }
                .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                .then(
                    config.height?.let { Modifier.height(it) } ?: Modifier
                ),
            enabled = state.isEnabled,
            label = {
                LeadFormSingleLineLabel(textFieldState = state, label = config.label)
            },
            trailingIcon = {
                // Clear button, shown only for a focused, non-empty single-line field
                if (state.value.isNotEmpty() && state.isFocused && config.singleLine) {
                    // Clearing changes only the value and keeps the focus flags. With an empty
                    // value, the icon's condition fails on the next composition and the button
                    // disappears.
                    IconButton(onClick = {
                        onStateChange(state.copy(value = ""))
                    }) {
                        ComposableSingletons.clearTextIcon()
                    }
                }
            },
            visualTransformation = config.visualTransformation,
            keyboardOptions = config.keyboardOptions,
            singleLine = config.singleLine,
            colors = transparentTextFieldColors()
        )

        // Both checks are needed. An error with no message shows only the red border, and a
        // message without isError is never shown.
        if (
            state.isError &&
            !state.errorMessage.isNullOrEmpty()
        ) {
            LeadFormErrorStateView(
                errorMessage = state.errorMessage
            )
        }
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_EmptyPreview() {
    // The state is remembered and mutable so that typing, focus changes and clearing update the
    // preview in interactive mode.
    val state = remember {
    mutableStateOf(
            LeadFormCustomInfieldTextFieldState()
        )
    }

    val config = LeadFormInfieldTextFieldConfig(
        label = "Full name*"
    )

    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
    ) {
        LeadFormCustomInfieldTextField(
            state = state.value,
            onStateChange = { state.value = it },
            config = config,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_FilledPreview() {
    // The state is fixed and the callback does nothing, so input in this preview never changes the
    // field. It always shows "John" with the focused grey border.
    val state = LeadFormCustomInfieldTextFieldState(
        value = "John",
        isFocused = true
    )

    val config = LeadFormInfieldTextFieldConfig(
        label = "Full name*"
    )

    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()) {
        LeadFormCustomInfieldTextField(
            state = state,
            onStateChange = {  },
            config = config,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_DisabledPreview() {
    // isEnabled=false is passed to the TextField's enabled flag, so the field cannot be edited
    // here even though the callback would store changes.
    val state = remember {
        mutableStateOf(
            LeadFormCustomInfieldTextFieldState(
                isEnabled = false
            )
        )
    }

    val config = LeadFormInfieldTextFieldConfig(
        label = "Full name*"
    )

    Column(modifier = Modifier
        .fillMaxWidth()) {
        // Padding goes on the field's modifier, which lands on the tagged Column, so the padding
        // sits inside the tagged area.
        LeadFormCustomInfieldTextField(
            state = state.value,
            onStateChange = { state.value = it },
            config = config,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_ErrorPreview() {
    // isError and a non-empty message are both set, so this preview shows the red border and the
    // error view below the field.
    val state = LeadFormCustomInfieldTextFieldState(
        value = "John",
        isError = true,
        errorMessage = "Please enter both first and last name"
    )

    val config = LeadFormInfieldTextFieldConfig(
        label = "Full name*"
    )

    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()) {
        LeadFormCustomInfieldTextField(
            state = state,
            onStateChange = {  },
            config = config,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_MultiLinePreview() {
    val state = remember {
        mutableStateOf(
            LeadFormCustomInfieldTextFieldState(
                isEnabled = true
            )
        )
    }

    // Setting height to 120.dp fixes the field's height through the height modifier.
    // singleLine=false also keeps the clear button hidden whatever the focus or value.
    val config = LeadFormInfieldTextFieldConfig(
        label = "Comments*",
        singleLine = false,
        height = 120.dp
    )

    Column(modifier = Modifier
        .fillMaxWidth()) {
        LeadFormCustomInfieldTextField(
            state = state.value,
            onStateChange = { state.value = it },
            config = config,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_MultiLine_FilledPreview() {
    // The value is non-empty and the field is focused, but no clear icon appears because
    // singleLine is false. Only the focused grey border shows.
    val state = LeadFormCustomInfieldTextFieldState(
        value = "This is a multi-line\nvalue for preview.\nAdd more notes here.",
        isFocused = true
    )

    val config = LeadFormInfieldTextFieldConfig(
        label = "Notes",
        singleLine = false,
        height = 120.dp
    )

    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()) {
        LeadFormCustomInfieldTextField(
            state = state,
            onStateChange = {  },
            config = config,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_MultiLine_ErrorPreview() {
    // This combines the multi-line config with an error state, so the red border and the message
    // appear under a fixed-height field.
    val state = LeadFormCustomInfieldTextFieldState(
        value = "Short note",
        isError = true,
        errorMessage = "Please provide more details"
    )

    val config = LeadFormInfieldTextFieldConfig(
        label = "Notes",
        singleLine = false,
        height = 120.dp
    )

    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()) {
        LeadFormCustomInfieldTextField(
            state = state,
            onStateChange = {  },
            config = config,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@PreviewLightDark
@Composable
fun LeadFormCustomInfieldTextField_MultiLine_DisabledPreview() {
    // A remembered state with text but isEnabled=false shows how multi-line content looks when it
    // cannot be edited.
    val state = remember {
        mutableStateOf(
            LeadFormCustomInfieldTextFieldState(
                value = "Disabled multi-line\ncontent example.",
                isEnabled = false
            )
        )
    }

    val config = LeadFormInfieldTextFieldConfig(
        label = "Notes",
        singleLine = false,
        height = 120.dp
    )

    Column(modifier = Modifier
        .fillMaxWidth()) {
        LeadFormCustomInfieldTextField(
            state = state.value,
            onStateChange = { state.value = it },
            config = config,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
