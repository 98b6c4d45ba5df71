package com.belvelix.realtor_core.extensions

import com.belvelix.androidlib.util.getYearFromCalendar
import java.util.Calendar
import java.util.Date

/**
 * The calendar year of this date in the device's time zone, as androidlib's getYearFromCalendar
 * reads it.
 */
fun Date.toYear(): Int = getYearFromCalendar()

/**
 * This date moved by [days] calendar days in the device's time zone (negative counts go back);
 * the time of day stays.
 */
fun Date.addDays(days: Int): Date = Calendar.getInstance().apply {
    time = this@addDays
    add(Calendar.DAY_OF_MONTH, days)
}.time

/** The day of the month of this date, 1 to 31, in the device's time zone. */
fun Date.dayOfMonth(): Int = Calendar.getInstance().apply { time = this@dayOfMonth }.get(Calendar.DAY_OF_MONTH)

/** The hour of this date, 0 to 23, in the device's time zone. */
fun Date.hourOfDay(): Int = Calendar.getInstance().apply { time = this@hourOfDay }.get(Calendar.HOUR_OF_DAY)

/** True when [other] falls on the same calendar day as this date, in the device's time zone. */
fun Date.isSameDay(other: Date): Boolean {
    val thisDay = Calendar.getInstance().apply { time = this@isSameDay }
    val otherDay = Calendar.getInstance().apply { time = other }
    return thisDay.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR) &&
        thisDay.get(Calendar.DAY_OF_YEAR) == otherDay.get(Calendar.DAY_OF_YEAR)
}
