/*
 * Renders a rounded outlined text field whose text is held by the caller. Each edit reaches
 * onInputChange only if it passes inputFilter and fits within maxLength, so the caller's state is
 * the only source of text. An optional trailing image appears only while text is present, and
 * tapping it clears the text through the same callback. When no colors are given, a white-filled
 * scheme with black focus accents is used.
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * Default test tag, so UI tests can find the field when callers pass none.
 */
private const val AUTOMATION_ID_TEXT_INPUT = "textInputView"

@Composable
fun RdcTextInputAlternate(
    onInputChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = "",
    maxLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = body1TextStyle().copy(color = grey700),
    colors: TextFieldColors? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    inputFilter: (String) -> Boolean = { true },
    testTag: String = AUTOMATION_ID_TEXT_INPUT,
    @DrawableRes trailingIconRes: Int? = null,
    prefix: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
) {
    // The field is controlled: it always shows value, so if the caller does not store what
    // onInputChange receives, typing appears to do nothing.
    OutlinedTextField(
        modifier = modifier.testTag(testTag),
        value = value,
        onValueChange = { inputValue ->
            if (inputFilter(inputValue) && inputValue.length <= maxLength) {
                // Reached only when both checks pass. A failing edit is dropped whole rather than
                // trimmed: with maxLength 5 and text "abcd", pasting "xyz" gives 7 characters, and
                // the field keeps "abcd".
                onInputChange(inputValue)
            }
        },
        shape = RoundedCornerShape(8.dp),
        colors = colors ?: OutlinedTextFieldDefaults.colors(
            focusedContainerColor = white,
            unfocusedContainerColor = white,
            focusedBorderColor = black,
            unfocusedBorderColor = grey600,
            cursorColor = black,
        ),
        textStyle = textStyle,
        placeholder = {
            RdcBody1Text(text = placeholder, color = colors?.unfocusedPlaceholderColor ?: grey700)
        },
        trailingIcon = {
            if (trailingIconRes != null && value.isNotEmpty()) {
                // Remembered so the same source survives recomposition while the icon stays shown;
                // it is discarded once value becomes empty and the icon leaves composition.
                val interactionSource = remember { MutableInteractionSource() }
                // A null indication means tapping the icon shows no ripple.
                Image(
                    painterResource(trailingIconRes),
                    contentDescription = stringResource(R.string.clear_icon_description),
                    modifier = Modifier
                        .padding(start = 10.dp, end = 18.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Clearing calls onInputChange directly, so the empty string skips
                            // inputFilter and maxLength.
                            onInputChange("")
                        },
                    alignment = Alignment.Center,
                )
            }
        },
        prefix = prefix,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines
    )
}

/**
 * Shows the field with sample text and a no-op callback, so typing in an interactive preview
 * leaves the text unchanged.
 */
@Preview
@Composable
fun TextInputAlternatePreview() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        RdcTextInputAlternate(
            value = "Text",
            onInputChange = {}
        )
    }
}
