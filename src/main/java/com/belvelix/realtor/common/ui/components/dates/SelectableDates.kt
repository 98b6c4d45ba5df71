/*
 * Decides which days and years a Material 3 date picker allows, either by a fixed today-onward
 * rule or by caller lambdas.
 */
package com.belvelix.realtor.common.ui.components.dates

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

object SelectableDates : androidx.compose.material3.SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Today is taken in UTC to match the picker's UTC millis, so a time at midnight yesterday
        // returns false and any time today returns true.
        val today = LocalDate.now(ZoneOffset.UTC)
        return !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC)
            .toLocalDate().isBefore(today)
    }

    override fun isSelectableYear(year: Int): Boolean {
        // LocalDate.now() uses the system default zone here, so every year from the current local
        // one onward is allowed.
        return year >= LocalDate.now().year
    }
}

/**
 * Selectable days and years decided by the caller's checks: [onDayChecked] gets a day in UTC
 * millis, [onYearChecked] a year.
 */
fun createSelectableDates(
    onDayChecked: (Long) -> Boolean,
    onYearChecked: (Int) -> Boolean
): androidx.compose.material3.SelectableDates = object : androidx.compose.material3.SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = onDayChecked(utcTimeMillis)

    override fun isSelectableYear(year: Int): Boolean = onYearChecked(year)
}
