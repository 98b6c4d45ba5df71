package com.belvelix.realtor_core.extensions

import com.belvelix.androidlib.util.getYearFromCalendar
import com.belvelix.realtor_core.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The calendar year of this date in the device's time zone, as androidlib's getYearFromCalendar
 * reads it.
 */
fun Date.toYear(): Int = getYearFromCalendar()

/**
 * This date moved by [days] calendar days in the device's time zone (negative counts go back);
 * the time of day stays.
 */
fun Date.addDays(days: Int): Date = calendar().apply { add(Calendar.DAY_OF_MONTH, days) }.time

/** The day of the month of this date, 1 to 31, in the device's time zone. */
fun Date.dayOfMonth(): Int = calendar().get(Calendar.DAY_OF_MONTH)

/** The hour of this date, 0 to 23, in the device's time zone. */
fun Date.hourOfDay(): Int = calendar().get(Calendar.HOUR_OF_DAY)

/** True when [other] falls on the same calendar day as this date, in the device's time zone. */
fun Date.isSameDay(other: Date): Boolean = DateUtils.Compare.isSameDayLocalTimeZone(this, other)

fun Date.getDayOfMonth(): Int = dayOfMonth()

fun Date.xGetYear(): Int = calendarYear()

/**
 * The calendar day of this date in UTC, e.g. "2024-01-05"; date pickers hand their days over as
 * UTC midnights, so two dates of the same picked day give the same text.
 */
fun Date.xFormatDate(): String = format("yyyy-MM-dd", "UTC")

/** e.g. "Friday, January 5", in [timeZone]; an empty zone means the device's. */
fun Date.formatDate(timeZone: String): String = format("EEEE, MMMM d", timeZone)

/** e.g. "Fri, Jan 5, 2024", in [timeZone]. */
fun Date.formatInTimeZone(timeZone: String): String = format("EEE, MMM d, yyyy", timeZone)

/** A picked day as a date field shows it, e.g. "01/05/2024" (the day in UTC, as pickers give it). */
fun Date.toDisplayString(): String = format("MM/dd/yyyy", "UTC")

private fun Date.format(pattern: String, timeZone: String): String =
    SimpleDateFormat(pattern, Locale.US).apply {
        if (timeZone.isNotEmpty()) this.timeZone = TimeZone.getTimeZone(timeZone)
    }.format(this)
