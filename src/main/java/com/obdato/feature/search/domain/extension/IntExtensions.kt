package com.obdato.feature.search.domain.extension

import java.text.NumberFormat
import java.util.Locale

/**
 * Extension functions for Integers
 */

/**
 * Adds a plus sign to an integer
 * Example: 50 -> "50+"
 */
fun Int.withPlusSuffix(): String = "$this+"

/**
 * Adds "sqft" suffix to square footage
 * Example: 125000 -> "125000 sqft"
 */
fun Int.withSqftSuffix(): String = "$this sqft"

/**
 * Formats price in compact notation
 * Examples:
 * - 250000 -> "$250K"
 * - 1500000 -> "$1.5M"
 * - 999 -> "$999"
 */
fun Int.formatCompactPrice(): String {
    return when {
        this >= 1_000_000 -> {
            val millions = this / 1_000_000.0
            val formatted = String.format(Locale.US, "$%.1f%s", millions, "M")
            // Strips a trailing zero decimal: 1_000_000 gives "$1.0M", then "$1M". %.1f rounds, so
            // 1_950_000 gives "$2M".
            formatted.replace(".0", "")
        }
        this >= 1_000 -> {
            // Integer division truncates: 1_999 gives "$1K", 999_999 gives "$999K".
            val thousands = this / 1_000
            "$${thousands}K"
        }
        else -> {
            // Everything below 1,000, including zero and negatives, lands here. Setting this drops
            // cents, so 999 gives "$999".
            currencyFormat.maximumFractionDigits = 0
            currencyFormat.format(this)
        }
    }
}

/**
 * Formats an Int as currency
 */
private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

/**
 * Null-safe and zero-safe Int extension function
 * Returns true if the Int is not null and not zero
 */
fun Int?.hasNonZeroValue(): Boolean {
    return this != null && this != 0
}
