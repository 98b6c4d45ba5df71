package com.belvelix.realtor_core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.getDayOfMonth(): Int = dayOfMonth()

fun Date.xGetYear(): Int = calendarYear()

/**
 * The calendar day of this date in UTC, e.g. "2024-01-05"; date pickers hand their days over as
 * UTC midnights, so two dates of the same picked day give the same text.
 */
fun Date.xFormatDate(): String = formatInZone("yyyy-MM-dd", "UTC")

/** e.g. "Fri, Jan 5, 2024", in [timeZone]. */
fun Date.formatInTimeZone(timeZone: String): String = formatInZone("EEE, MMM d, yyyy", timeZone)

/** A picked day as a date field shows it, e.g. "01/05/2024" (the day in UTC, as pickers give it). */
fun Date.toDisplayString(): String = formatInZone("MM/dd/yyyy", "UTC")

private fun Date.formatInZone(pattern: String, timeZone: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.format(this)
