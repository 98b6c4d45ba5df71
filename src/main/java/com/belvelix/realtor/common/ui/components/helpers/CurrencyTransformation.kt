package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.NumberFormat
import java.util.Locale

/**
 * Transform the given text into a formatted version with currency.
 */
class CurrencyTransformation : VisualTransformation {
    companion object {
        /**
         * Digits per group in the original text; a transformed group also holds one comma.
         */
        private const val ORIGINAL_SECTION = 3
        private const val TRANSFORMED_SECTION = ORIGINAL_SECTION + 1
    }

    // Format the number
    private val currencyFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        maximumFractionDigits = 0  // remove decimal places
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Text that isn't a number is shown as typed, with an identity mapping.
        if (text.isBlank() || text.text.toDoubleOrNull() == null) {
            return TransformedText(text, OffsetMapping.Identity)
        }
        val formattedText = currencyFormatter.format(text.text.toDouble())

        return TransformedText(
            AnnotatedString(formattedText),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // One slot for the dollar sign plus one per comma, clamped to the formatted
                    // length, e.g. offset 4 maps to 6.
                    return minOf(offset + 1 + offset / ORIGINAL_SECTION, formattedText.length)
                }

                override fun transformedToOriginal(offset: Int): Int {
                    if (offset == 0) {
                        return 0
                    }
                    // Removes the dollar sign and preceding commas, e.g. offset 6 maps back to 4.
                    return offset - ((offset - 1) / TRANSFORMED_SECTION) - 1
                }
            },
        )
    }
}
