/*
 * Date helpers that pick text by whether a date is before now, and zero a calendar's time of day
 * in place.
 */
package com.obdato.designsystems.ui.utils

import java.util.Calendar
import java.util.Date

fun Date.pickIfPast(beforeString: String, afterString: String): String =
    if (this.before(Calendar.getInstance().time)) beforeString else afterString


fun Calendar.clearTime(): Calendar {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
    return this
}
