/*
 * Renders a text field with an optional caption above it and, in the error state, an icon and
 * message below it. The caller owns both the text and the state, and edits are only forwarded to
 * onInputChange through RdcTextInput. The state chooses the border colors and whether the error
 * row appears. testTag is the prefix for the derived child tags, which end in _label, _text,
 * _errorIcon and _errorText.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.red700
import com.belvelix.realtor.rdc.ui.R

/**
 * The field holds no state of its own. label is passed as the field's placeholder, while
 * helperText is the caption drawn above it. isInputValid is handed to RdcTextInput as its
 * validator, and a non-null textTestTag replaces the derived _text tag.
 */
@Composable
fun TextInputLabeled(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String = "",
    label : String = "",
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = body1TextStyle().copy(color = grey700),
    colors: TextFieldColors? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    helperText: String = "",
    state: TextInputLabeledState,
    testTag: String = "",
    textTestTag: String? = null,
    isInputValid: (inputText: String) -> Boolean = { true },
    onInputChange: (String) -> Unit,
    enabled: Boolean? = true,
    readOnly: Boolean? = false,
    singleLine: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty helperText draws no caption and no 8dp gap, so the field sits at the top of the
        // column.
        if(helperText.isNotEmpty()) {
            RdcBody2Text(
                text = helperText,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                testTag = "${testTag}_label"
            )
        }
        // The caller's colors apply only in Success. Any other state replaces them with red
        // borders. Under Success, a null colors is passed through as null.
        val colors = if (state == TextInputLabeledState.Success) colors else errorBorderColor()
        RdcTextInput(
            onInputChange = onInputChange,
            modifier = textModifier,
            value = text,
            placeholder = label,
            minLines = minLines,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            textStyle = textStyle,
            colors = colors,
            visualTransformation = visualTransformation,
            validator = isInputValid,
            testTag = textTestTag ?: "${testTag}_text",
            enabled = enabled,
            readOnly = readOnly,
            singleLine = singleLine
        )
        // Only Error adds content below the field, and every other state renders nothing here.
        when (state) {
            is TextInputLabeledState.Error -> {
                // The row and its 8dp top gap are skipped when there is neither a message nor an
                // icon. For example, Error(text = "", showErrorIcon = false) shows only the red
                // border.
                if(state.text.isNotEmpty() || state.showErrorIcon) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                    ) {
                        if(state.showErrorIcon) {
                            Image(
                                painter = painterResource(R.drawable.warning_24),
                                contentDescription = stringResource(R.string.error_icon),
                                modifier = Modifier
                                    .testTag("${testTag}_errorIcon"),
                                alignment = Alignment.CenterEnd
                            )
                        }
                        if (state.text.isNotEmpty()) {
                            // The 4dp start padding separates the message from the icon. Without
                            // the icon, the message is still indented by 4dp.
                            RdcCaption1SemiBoldText(
                                text = state.text,
                                modifier = Modifier.padding(start = 4.dp),
                                color = red700,
                                testTag = "${testTag}_errorText"
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}

/**
 * Previews Error with a helper caption, a message and the icon, filling the available width.
 */
@Composable
@Preview
private fun TextInputLabeledErrorPreview() {
    TextInputLabeled(
        modifier = Modifier.fillMaxWidth(),
        label = "Full Name",
        helperText = "Name",
        state = TextInputLabeledState.Error(
            text = "Please enter valid input",
            showErrorIcon = true
        ),
        onInputChange = {}
    )
}

@Composable
@Preview
private fun TextInputLabeledSuccessPreview() {
    // Previews Success with only a placeholder, so neither a caption nor an error row is drawn.
    TextInputLabeled(
        label = "Enter Name",
        state = TextInputLabeledState.Success,
        onInputChange = {}
    )
}

/**
 * Overrides only the focused and unfocused border colors, and every other color keeps the outlined
 * defaults.
 */
@Composable
private fun errorBorderColor(): TextFieldColors {
    return OutlinedTextFieldDefaults.colors(
        focusedBorderColor = red700,
        unfocusedBorderColor = red700,
    )
}
