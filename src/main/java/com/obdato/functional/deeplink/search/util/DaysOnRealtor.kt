/*
 * Defines fixed day counts and finds the entry whose count equals a numeric string.
 */
package com.obdato.functional.deeplink.search.util

enum class DaysOnRealtor(private val days: Int) {
    Today(1),
    TwoDays(2),
    SevenDays(7),
    FourteenDays(14),
    TwentyOneDays(21),
    ThirtyDays(30);

    fun getDays(): Int = days

    companion object {
        fun fromDaysString(str: String): DaysOnRealtor? {
            // For example, "14" gives FourteenDays, while "3", "" or non-numeric text gives null.
            return entries.firstOrNull { it.days == str.toIntOrNull() }
        }
    }
}
