package com.belvelix.realtor_core.extensions

import java.util.Calendar
import java.util.Date

/**
 * The calendar year of this date in the device's time zone.
 */
fun Date.toYear(): Int = Calendar.getInstance().apply { time = this@toYear }.get(Calendar.YEAR)
