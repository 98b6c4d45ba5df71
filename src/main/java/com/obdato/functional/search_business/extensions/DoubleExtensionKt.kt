/*
 * Formats Double amounts as US-dollar strings with no fraction digits, or compactly as millions or
 * thousands with one floored decimal.
 */
package com.obdato.functional.search_business.extensions

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    .apply { maximumFractionDigits = 0 }

fun Double.formatCompact(): String = when {
    this >= 1_000_000 -> formatScaled(1_000_000.0, "M")
    this >= 1_000 -> formatScaled(1_000.0, "K")
    else -> this.formatCurrency()
}

fun Double.nonZeroOrNull(): Double? = this.takeUnless { it == 0.0 }

fun Double.formatCurrency(): String = currencyFormat.format(this)

/**
 * Floors to one decimal and then drops ".0": 1,250,000 gives 1.2 and "$1.2M", while 2,000,000
 * gives "$2.0M" and then "$2M".
 */
private fun Double.formatScaled(valueToFormat: Double, suffix: String): String =
    String.format(
        Locale.US,
        "%s%.1f%s",
        "$", (floor((this / valueToFormat) * 10) / 10), suffix
    ).removeTrailingZero()

private fun String.removeTrailingZero(): String = this.replace(".0", "")
