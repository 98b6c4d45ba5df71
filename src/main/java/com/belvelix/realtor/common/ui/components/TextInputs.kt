package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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
 * Default test tag. Give each field its own tag when several share a screen.
 */
private const val AUTOMATION_ID_TEXT_INPUT = "textInputView"

/**
 *
 * @param textStyle -> use body1TextStyle() as base when wrapping the style function e.g:
 * textStyle = body1TextStyle().copy(...),
 *
 * @param visualTransformation -> For passwords, visualTransformation = PasswordVisualTransformation()
 * @param validator -> to control the value change e.g:
 * validator = { newText -> newText.all { it.isDigit() } },
 *
 * @param trailingIconRes -> the clear icon to be shown at the end of the text while it is not empty,
 * @param prefix e.g {
 *                  RdcButton(
 *                    text = "prefix",
 *                    onClick = { },
 *                    size = RdcButtonSize.Small,
 *                    styleType = RdcButtonType.Tertiary,
 *                    modifier = Modifier.padding(end = 13.dp),
 *                    trailingIcon = trailingIcon
 *                )
 *              },
 *
 * singleLine -> true if we want to set the max length to be 1 line,
 * resetOnChange -> true if we want to reset to the default value when it changes on state
 * (Call by value in a Dialogue is a case example),
 * enabled -> false if need to disable
 *
 */
@Composable
fun RdcTextInput(
    onInputChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = "",
    maxLines: Int = 1,
    minLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = body1TextStyle().copy(color = grey700),
    colors: TextFieldColors? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    validator: (String) -> Boolean = { true },
    testTag: String = AUTOMATION_ID_TEXT_INPUT,
    trailingIconRes: Int? = null,
    prefix: @Composable (() -> Unit)? = null,
    enabled: Boolean? = true,
    readOnly: Boolean? = false,
    resetOnChange: Boolean? = false,
    singleLine: Boolean = false,
) {
    // With resetOnChange, remember is keyed on value, so a new value from the caller replaces
    // whatever was typed. Otherwise value only seeds the first composition and later changes to it
    // are ignored.
    val state = if (resetOnChange == true) {
        remember(value) { mutableStateOf(value) }
    } else {
        remember { mutableStateOf(value) }
    }

    val text = state.value
    // Passed colors replace the white container and black/grey borders entirely rather than
    // merging with them.
    val defaultColors = colors ?: OutlinedTextFieldDefaults.colors(
        focusedContainerColor = white,
        unfocusedContainerColor = white,
        focusedBorderColor = black,
        unfocusedBorderColor = grey600
    )

    // Clear icon, shown only while there is text to clear
    val trailingIcon: (@Composable () -> Unit)? = if (trailingIconRes != null && state.value.isNotEmpty()) {
        {
            Image(
                painter = painterResource(trailingIconRes),
                contentDescription = stringResource(R.string.clear_icon_description),
                modifier = Modifier
                    .padding(start = 10.dp, end = 18.dp)
                    .clickable {
                        // Clearing skips the validator and maxLength and reports "" to the caller.
                        state.value = ""
                        onInputChange(state.value)
                    },
                alignment = Alignment.Center
            )
        }
    } else {
        // Without an icon resource or while the text is empty, the field has no trailing slot.
        null
    }

    // enabled is nullable, and null counts as enabled. Only an explicit false disables the field.
    OutlinedTextField(
        modifier = modifier
            .testTag(testTag),
        enabled = enabled != false,
        readOnly = readOnly == true,
        value = text,
        textStyle = textStyle,
        onValueChange = { newText ->
            if (validator(newText) && newText.length <= maxLength) {
                // Only edits that pass the validator and fit maxLength reach state and the
                // callback. Since the field shows state, a rejected edit leaves the text as it
                // was. With maxLength = 4, typing a fifth character into "1234" is dropped.
                state.value = newText
                onInputChange(newText)
            }
        },
        placeholder = {
            RdcBody1Text(placeholder, color = colors?.unfocusedPlaceholderColor ?: grey700)
        },
        trailingIcon = trailingIcon,
        prefix = prefix,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        colors = defaultColors,
        shape = RoundedCornerShape(8.dp)
    )
}

/**
 * Previews use no-op callbacks, so typing there is seen only through internal state.
 */
@Preview(showBackground = false)
@Composable
fun TextInputsPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        RdcTextInput(value = "Text", onInputChange = {})
    }
}

@Preview(showBackground = false)
@Composable
fun TextInputsWithTrailingIconPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        RdcTextInput(value = "Text", trailingIconRes = R.drawable.ic_close_20, onInputChange = {})
    }
}
