package com.belvelix.realtor_core.extensions

import com.belvelix.androidlib.util.getYearFromCalendar
import com.belvelix.realtor_core.utils.DateUtils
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
fun Date.addDays(days: Int): Date = calendar().apply { add(Calendar.DAY_OF_MONTH, days) }.time

/** The day of the month of this date, 1 to 31, in the device's time zone. */
fun Date.dayOfMonth(): Int = calendar().get(Calendar.DAY_OF_MONTH)

/** The hour of this date, 0 to 23, in the device's time zone. */
fun Date.hourOfDay(): Int = calendar().get(Calendar.HOUR_OF_DAY)

/** True when [other] falls on the same calendar day as this date, in the device's time zone. */
fun Date.isSameDay(other: Date): Boolean = DateUtils.Compare.isSameDayLocalTimeZone(this, other)
