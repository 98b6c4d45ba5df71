/*
 * Displays digit-only input as a whole number with comma thousand separators, while the underlying
 * text stays unchanged. filter parses the text and formats it. It then returns an offset mapping
 * that moves cursor positions between the raw digits and the formatted string by counting
 * non-comma characters.
 */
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
     * US symbols fix the grouping separator to a comma, which both offset mappings rely on when
     * skipping separators.
     */
    private val numberFormatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))

    override fun filter(text: AnnotatedString): TransformedText {
        // Blank input is shown as it is, with identity offsets.
        if (text.isBlank()) {
            return TransformedText(text, OffsetMapping.Identity)
        }
        // Text that is not a whole number within Long range is displayed as 0.
        val charText = text.text.toLongOrNull() ?: 0L
        val formattedTextWithFraction = numberFormatter.format(charText)
        val annotatedString = AnnotatedString(formattedTextWithFraction)
        val offsetMapping = object : OffsetMapping {
            // Walks the formatted text, skipping separators, e.g. for "1,234" offset 1
            // maps to 1 and offset 2 to 3.
            override fun originalToTransformed(offset: Int): Int {
                var newOffset = 0
                var digits = 0
                while (newOffset < formattedTextWithFraction.length && digits < offset) {
                    // Separators are not counted as original characters
                    if (formattedTextWithFraction[newOffset] != ',') {
                        digits += 1
                    }
                    newOffset += 1
                }
                return newOffset
            }

            override fun transformedToOriginal(offset: Int): Int {
                var transformedIndex = 0
                var originalOffset = 0
                while (transformedIndex < offset && transformedIndex < formattedTextWithFraction.length) {
                    // Skip separator positions in the transformed text
                    if (formattedTextWithFraction[transformedIndex] != ',') {
                        originalOffset += 1
                    }
                    transformedIndex += 1
                }
                // Clamped so the cursor never lands past the raw text, e.g. raw "1234" shown as
                // "1,234" maps offset 5 to 4.
                return originalOffset.coerceAtMost(text.length)
            }
        }
        return TransformedText(annotatedString, offsetMapping)
    }
}
