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
                    // Walks the formatted text, skipping the dollar sign and commas, clamped to the
                    // formatted length, e.g. for "$1,234" offset 2 maps to 4.
                    var chars = 0
                    formattedText.forEachIndexed { index, char ->
                        if (char != '$' && char != ',' && chars++ == offset) return index
                    }
                    return formattedText.length
                }

                override fun transformedToOriginal(offset: Int): Int {
                    // Removes the dollar sign and preceding commas, e.g. offset 6 maps back to 4.
                    return formattedText.take(offset).count { it != '$' && it != ',' }
                        .coerceAtMost(text.length)
                }
            },
        )
    }
}
