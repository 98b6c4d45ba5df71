package com.belvelix.realtor_core.extensions

import com.belvelix.androidlib.util.getYearFromCalendar
import com.belvelix.realtor_core.utils.DateUtils
import java.text.SimpleDateFormat
import java.time.LocalDateTime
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

private fun Date.formatIn(pattern: String, timeZone: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.format(this)

/** This instant in epoch millis as year-month-day, e.g. 2024-06-05, in [timeZone]. */
fun Long.formatInUtc(timeZone: String): String = Date(this).formatIn("yyyy-MM-dd", timeZone)

/** Weekday, month and day, e.g. "Wednesday, June 5", in [timeZone]. */
fun Date.formatDate(timeZone: String): String = formatIn("EEEE, MMMM d", timeZone)

/** Month, day and year, e.g. "June 5, 2024", in [timeZone]. */
fun Date.formatDisplayDate(timeZone: String): String = formatIn("MMMM d, yyyy", timeZone)

/** Time of day, e.g. "9:30 AM", in [timeZone]. */
fun Date.formatTime(timeZone: String): String = formatIn("h:mm a", timeZone)

/** Weekday, date and time in the zone named [timeZone], labelled with its [abbreviation]. */
fun Date.formatDateTime(timeZone: String, abbreviation: String): String =
    "${formatIn("EEEE, MMMM d 'at' h:mm a", timeZone)} $abbreviation"

fun Date.getDayOfMonth(): Int = dayOfMonth()

fun Date.xGetYear(): Int = calendarYear()

/**
 * The calendar day of this date in UTC, e.g. "2024-01-05"; date pickers hand their days over as
 * UTC midnights, so two dates of the same picked day give the same text.
 */
fun Date.xFormatDate(): String = formatIn("yyyy-MM-dd", "UTC")

/** e.g. "Fri, Jan 5, 2024", in [timeZone]. */
fun Date.formatInTimeZone(timeZone: String): String = formatIn("EEE, MMM d, yyyy", timeZone)

/** A picked day as a date field shows it, e.g. "01/05/2024" (the day in UTC, as pickers give it). */
fun Date.toDisplayString(): String = formatIn("MM/dd/yyyy", "UTC")

/** A feed date in the device's time zone, e.g. "June 29, 2023". */
fun Date.toFormattedDate(): String = formatIn("MMMM d, yyyy", TimeZone.getDefault().id)

/** A feed date and time in the device's time zone, e.g. "June 29, 2023 1:30 PM". */
fun Date.toFormattedDateTime(): String = formatIn("MMMM d, yyyy h:mm a", TimeZone.getDefault().id)

/** True when this is an hour of the day, 0 to 23, that a same-day cutoff can be set at. */
fun Int.isValidTimeCutOff(): Boolean = this in 0..23

/** True once this time has reached the hour [timeCutOff] of its day, e.g. 16:00 for 16. */
fun LocalDateTime.isPastTimeCutOff(timeCutOff: Int): Boolean = hour >= timeCutOff

/** True when this time falls on the calendar day of [today]; a missing time is never today. */
fun LocalDateTime?.isDateToday(today: LocalDateTime = LocalDateTime.now()): Boolean =
    this?.toLocalDate() == today.toLocalDate()
