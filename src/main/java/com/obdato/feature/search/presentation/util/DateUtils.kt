/*
 * Turns a past Date into relative text such as "2 hours ago", choosing minutes, hours or days by
 * elapsed time. formatTimeAgo counts whole minutes since now and passes the unit to
 * formatElapsedTime.
 */
package com.obdato.feature.search.presentation.util

import com.obdato.feature.search.presentation.model.date.UnitSize
import java.util.Date

object DateUtils {

    private fun formatElapsedTime(elapsedTime: Long, unit: String, unitSize: UnitSize): String {
        // SHORT omits the space and plural, e.g. 5 with "m" gives "5m ago"; other sizes give "5
        // mins ago" or "1 hour ago".
        return if (unitSize == UnitSize.SHORT) {
            "$elapsedTime$unit ago"
        } else {
            "$elapsedTime $unit${if (elapsedTime == 1L) "" else "s"} ago"
        }
    }

    fun formatTimeAgo(date: Date, unitSize: UnitSize): String? {
        val units = when (unitSize) {
            UnitSize.LONG -> arrayOf("day", "hour", "minute")
            UnitSize.MEDIUM -> arrayOf("day", "hr", "min")
            UnitSize.SHORT -> arrayOf("d", "h", "m")
        }

        val currentTimeMillis = System.currentTimeMillis()
        val timeDifferenceMillis = currentTimeMillis - date.time

        // Integer division truncates, so 90 seconds counts as 1 minute.
        val minutesElapsed = timeDifferenceMillis / (60 * 1000)

        // Dates under a minute old, or in the future, give null.
        if (minutesElapsed <= 0L) {
            return null
        }
        return when {
            minutesElapsed < 60 -> {
                formatElapsedTime(minutesElapsed, units[2], unitSize)
            }

            minutesElapsed < 24 * 60 -> {
                // Truncates, e.g. 150 minutes gives 2 hours.
                val hours = minutesElapsed / 60
                formatElapsedTime(hours, units[1], unitSize)
            }

            else -> {
                val days = minutesElapsed / (60 * 24)
                formatElapsedTime(days, units[0], unitSize)
            }
        }
    }

}
