/*
 * Shared US-locale formatters for month-day-year, ISO year-month-day and short weekday-month-day
 * text.
 */
package com.obdato.designsystems.ui.utils

import java.text.SimpleDateFormat

object DateTimeUtils {
    val usDateFormat = SimpleDateFormat("MM-dd-yyyy", usLocale)
    private val weekdayFormat = SimpleDateFormat("EEE MMM d", usLocale)
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", usLocale)
}
