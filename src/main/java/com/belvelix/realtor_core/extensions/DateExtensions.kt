package com.belvelix.realtor_core.extensions

import com.belvelix.androidlib.util.getYearFromCalendar
import java.util.Date

/**
 * The calendar year of this date in the device's time zone, as androidlib's getYearFromCalendar
 * reads it.
 */
fun Date.toYear(): Int = getYearFromCalendar()
