/*
 * Formats prices in compact dollar form and turns a year-month into a decimal year for chart
 * values.
 */
package com.belvelix.realtor.common.ui.components.helpers

import android.icu.text.CompactDecimalFormat
import java.math.RoundingMode
import java.time.YearMonth
import java.util.Locale

/**
 * for eg: converts 1000000 -> $1M
 */
fun getShortPrice(value: Number): String {
    val formatter = CompactDecimalFormat.getInstance(
        Locale.getDefault(),
        CompactDecimalFormat.CompactStyle.SHORT,
    )
    return "$" + formatter.format(value)
}

// YearMonth -> year plus month fraction, e.g. August 2024 -> 2024.58
fun YearMonth.xToYearMonthDecimalData(): Float {
    val monthProgress = (this.monthValue - 1) / 12.0
    val decimalData = this.year + monthProgress
    // Rounded half-up to two decimals, e.g. March 2024 is 2024 + 2/12 = 2024.1667, giving 2024.17.
    return decimalData.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toFloat()
}
