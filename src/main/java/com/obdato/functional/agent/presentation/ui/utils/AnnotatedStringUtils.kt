/*
 * Builds a label that shows the given text followed by a small red superscript asterisk, which
 * marks a field as required.
 */
package com.obdato.functional.agent.presentation.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.red700

@Composable
fun createRequiredFieldLabel(text: String): AnnotatedString {
    val requiredText =
        buildAnnotatedString {
            append(text)
            // The red, smaller, raised style applies only to the asterisk appended inside this
            // block, so the caller's text keeps the surrounding default style.
            withStyle(
                SpanStyle(
                    color = red700,
                    fontSize = 12.sp,
                    baselineShift = BaselineShift.Superscript,
                ),
            ) {
                append("*")
            }
        }
    return requiredText
}
