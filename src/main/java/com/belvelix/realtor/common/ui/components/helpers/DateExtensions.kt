/*
 * Formats a date as abbreviated weekday, month and day, optionally in a named time zone.
 */
package com.belvelix.realtor.common.ui.components.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.xGetWeekdayMonthDay(zoneId: String = ""): String {
    val simpleDateFormat = SimpleDateFormat("EEE, MMM d", Locale.getDefault())
    // An empty zoneId keeps the formatter's default zone.
    if (zoneId.isNotEmpty()) {
        simpleDateFormat.timeZone = TimeZone.getTimeZone(zoneId)
    }
    return simpleDateFormat.format(this)
}
