package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Transform the given text into a formatted version with thousand separators
 *
 */
class CurrencyNoSignTransformation : VisualTransformation {
    /**
     * Locale.US fixes the grouping separator as a comma regardless of device locale.
     */
    private val numberFormatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))

    override fun filter(text: AnnotatedString): TransformedText {
        if (text.isBlank()) {
            return TransformedText(text, OffsetMapping.Identity)
        }
        // Text that doesn't parse as a Long, such as decimals or overflowing digits, is formatted
        // as 0.
        val charText = text.text.toLongOrNull() ?: 0L
        val formattedTextWithFraction = numberFormatter.format(charText)
        val annotatedString = AnnotatedString(formattedTextWithFraction)
        val offsetMapping = object : OffsetMapping {
            // Counts a separator at every fourth transformed slot from the left, e.g. offset 3
            // maps to 3 and offset 4 to 5.
            override fun originalToTransformed(offset: Int): Int {
                var newOffset = 0
                repeat(offset) {
                    // Every fourth position holds a separator
                    if ((newOffset + 1) % 4 == 0) {
                        newOffset += 1
                    }
                    newOffset += 1
                }
                return newOffset
            }

            // Inverse of originalToTransformed, e.g. transformed offset 5 maps back to 4.
            override fun transformedToOriginal(offset: Int): Int {
                var transformedIndex = 0
                var originalOffset = 0
                while (transformedIndex < offset) {
                    // Skip separator positions in the transformed text
                    if ((transformedIndex + 1) % 4 == 0) {
                        transformedIndex += 1
                    }
                    transformedIndex += 1
                    originalOffset += 1
                }
                return originalOffset
            }
        }
        return TransformedText(annotatedString, offsetMapping)
    }
}
