/*
 * Turns a past Date into a relative label in minutes, hours or days ago, with the unit words
 * picked by UnitSize and the final text built by formatUnitAgo.
 */
package com.obdato.functional.search_business.utils

import com.obdato.functional.search_business.data.model.date.UnitSize
import java.util.Date

object DateUtils {
    /**
     * Formats an elapsed amount with its unit, e.g. "5m ago" for short units or "5 minutes ago" otherwise.
     */
    private fun formatUnitAgo(elapsedTime: Long, unit: String, unitSize: UnitSize): String =
        if (unitSize == UnitSize.SHORT) {
            "$elapsedTime$unit ago"
        } else {
            "$elapsedTime $unit${if (elapsedTime == 1L) "" else "s"} ago"
        }

    /**
     * Returns null when less than one whole minute has passed or the date is in the future. Each
     * range truncates: 90 minutes gives 1 hour, so LONG yields "1 hour ago", MEDIUM "1 hr ago" and
     * SHORT "1h ago".
     */
    fun formatTimeAgo(date: Date, unitSize: UnitSize): String? {
        val units =
            when (unitSize) {
                UnitSize.LONG -> arrayOf("day", "hour", "minute")
                UnitSize.MEDIUM -> arrayOf("day", "hr", "min")
                UnitSize.SHORT -> arrayOf("d", "h", "m")
            }

        val MILLISECONDS_IN_SECOND: Long = 1000
        val MINUTES_IN_HOUR: Long = 60
        val HOURS_IN_DAY: Long = 24
        val dateUpdatedMillis = date.time
        val currentTimeMillis = System.currentTimeMillis()
        val millisSinceUpdate = currentTimeMillis - dateUpdatedMillis
        // Integer division by 1000 and then by 60 gives whole elapsed minutes, dropping any
        // remainder.
        val minutesSinceUpdate = millisSinceUpdate / MILLISECONDS_IN_SECOND / MINUTES_IN_HOUR
        return when {
            minutesSinceUpdate <= 0 -> {
                null
            }

            minutesSinceUpdate < MINUTES_IN_HOUR -> {
                formatUnitAgo(minutesSinceUpdate, units[2], unitSize)
            }

            minutesSinceUpdate < (HOURS_IN_DAY * MINUTES_IN_HOUR) -> {
                val hoursSinceUpdate = minutesSinceUpdate / MINUTES_IN_HOUR
                formatUnitAgo(hoursSinceUpdate, units[1], unitSize)
            }

            else -> {
                // For example, 3000 minutes divided by 24 and then by 60 gives 2, so LONG yields
                // "2 days ago".
                val daysSinceUpdate = minutesSinceUpdate / HOURS_IN_DAY / MINUTES_IN_HOUR
                formatUnitAgo(daysSinceUpdate, units[0], unitSize)
            }
        }
    }
}
