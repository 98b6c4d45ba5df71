/*
 * Int helpers for years elapsed since a given year, locale-grouped numbers and compact dollar
 * amounts that mirror the Double version.
 */
package com.obdato.functional.search_business.extensions

import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale
import kotlin.math.floor

private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

fun Int.yearsSince(): Int = LocalDate.now().year - this

fun Int.formatWithGrouping(): String = NumberFormat.getNumberInstance().format(this)

fun Int.formatCompact(): String = this.toDouble().let {
    when {
        it >= 1_000_000 -> this.formatScaled(1_000_000.0, "M")
        it >= 1000 -> this.formatScaled(1000.0, "K")
        else -> currencyFormat.let { format ->
            format.maximumFractionDigits = 0
            format.format(this)
        }
    }
}.replace(".0", "")

/**
 * Dividing the Int by the Double scale gives a Double; 1,560 becomes floor(15.6)/10 = 1.5 and
 * "$1.5K", and formatCompact strips any trailing ".0".
 */
fun Int.formatScaled(valueToFormat: Double, suffix: String, formatNumber: String = "%s%.1f%s"): String =
    String.format(
        Locale.US,
        formatNumber,
        "$", (floor((this / valueToFormat) * 10) / 10), suffix
    )

/**
 * Extension function to check if an Int is not null and not zero
 */
fun Int?.isNonZero(): Boolean = this != null && this != 0
