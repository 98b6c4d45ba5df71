package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.obdato.designsystems.ui.utils.formatPhoneNumber

/**
 * Shows the digits of a phone field the way formatPhoneNumber formats them, e.g. "5551234567" as
 * "(555) 123-4567"; the field's value stays the raw digits.
 */
class PhoneNumberTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = formatPhoneNumber(text.text)
        val offsetMapping = object : OffsetMapping {
            // The cursor goes just after the offset-th digit of the formatted text.
            override fun originalToTransformed(offset: Int): Int {
                if (offset <= 0) return 0
                var digits = 0
                formatted.forEachIndexed { index, char ->
                    if (char.isDigit() && ++digits == offset) return index + 1
                }
                return formatted.length
            }

            // The digits shown before the cursor are the raw offset.
            override fun transformedToOriginal(offset: Int): Int =
                formatted.take(offset).count { it.isDigit() }.coerceAtMost(text.length)
        }
        return TransformedText(AnnotatedString(formatted), offsetMapping)
    }
}
