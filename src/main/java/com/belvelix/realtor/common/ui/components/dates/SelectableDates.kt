package com.belvelix.realtor.common.ui.components.dates

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

object SelectableDates : androidx.compose.material3.SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Both sides use UTC, so today itself stays selectable.
        val today = LocalDate.now(ZoneOffset.UTC)
        return !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC)
            .toLocalDate().isBefore(today)
    }

    override fun isSelectableYear(year: Int): Boolean {
        // This uses the system default zone, not UTC.
        return year >= LocalDate.now().year
    }
}

/**
 * Selectable dates decided by the caller's checks, for pickers that offer only some days.
 */
fun createSelectableDates(
    onDayChecked: (utcTimeMillis: Long) -> Boolean,
    onYearChecked: (year: Int) -> Boolean
): androidx.compose.material3.SelectableDates = object : androidx.compose.material3.SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = onDayChecked(utcTimeMillis)

    override fun isSelectableYear(year: Int): Boolean = onYearChecked(year)
}
