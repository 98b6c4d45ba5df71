/*
 * Fixed day-count options, each tied to its number of days.
 */
package com.obdato.functional.search_business.deeplink.util

enum class DaysOnRealtor(
    val days: Int
) {
    Today(1),
    TwoDays(2),
    SevenDays(7),
    FourteenDays(14),
    TwentyOneDays(21),
    ThirtyDays(30);

    companion object {
        /**
         * Non-numeric or unlisted input gives null: "14" finds FourteenDays, while "3" or "abc"
         * finds nothing.
         */
        fun findByDays(str: String): DaysOnRealtor? =
            str.toIntOrNull()
                .let { days -> entries.firstOrNull { it.days == days } }
    }
}
