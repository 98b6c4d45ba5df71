/*
 * Supplies TextField colors whose containers and indicators are transparent in the focused,
 * unfocused, disabled and error states.
 */
package com.belvelix.realtor.common.ui.components.theme

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun transparentTextFieldColors(): TextFieldColors {
    // Colors not passed here, such as text and cursor, fall back to TextFieldDefaults values, so
    // the call has to run inside composition.
    return TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )
}
