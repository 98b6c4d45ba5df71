package com.obdato.feature.search.domain.extension

import com.obdato.feature.search.presentation.model.date.UnitSize
import com.obdato.feature.search.presentation.util.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Extension functions for Date formatting
 */

/**
 * Formats the date as a long "time ago" string if it's within the last 7 days
 * Returns null if the date is older than 7 days
 */
fun Date.toRecentDateString(): String? {
    val currentTime = System.currentTimeMillis()
    // toDays truncates, so 7 days and 23 hours counts as 7 and still passes; a future date gives a
    // negative count and passes too.
    val diffInDays = TimeUnit.MILLISECONDS.toDays(currentTime - this.time)

    // Only show date if it's within the last 7 days
    if (diffInDays > 7) {
        return null
    }

    return toLongDateString()
}

/**
 * Formats the date as a long "time ago" string regardless of age
 */
fun Date.toLongDateString(): String? = DateUtils.formatTimeAgo(
    this,
    UnitSize.LONG
)
