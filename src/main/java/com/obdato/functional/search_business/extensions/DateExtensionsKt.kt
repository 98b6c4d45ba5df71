/*
 * Formats dates for display: a time-ago string for recent dates, a dd-MM-yyyy string for
 * LocalDate, a six-month recency test in UTC, and a formatter for a nullable Date that falls back
 * to a default.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor_core.extensions.toFormattedDate
import com.obdato.functional.search_business.data.model.date.UnitSize
import com.obdato.functional.search_business.utils.DateUtils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

fun Date.toRecentDateString(): String? {
    val diff = System.currentTimeMillis() - this.time
    // Days are truncated, so anything under eight full days old is formatted, including future
    // dates, whose difference is negative.
    val days = TimeUnit.MILLISECONDS.toDays(diff)
    return if (days > 7) null else this.toLongDateString()
}

fun Date.toLongDateString(): String? {
    return DateUtils.formatTimeAgo(this, UnitSize.LONG)
}

fun LocalDate.formatDdMmYyyy(): String = format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

fun Date.isWithinLastSixMonths(): Boolean {
    val dateToCheck = Instant.ofEpochMilli(this.time).atZone(ZoneOffset.UTC).toLocalDate()
    return dateToCheck.plusMonths(6).compareTo(LocalDate.now(ZoneOffset.UTC)) >= 0
}

fun Date?.formatWithDefault(
    default: String,
    withTime: (String) -> String?
): String {
    // Returns default when the date is null, when its formatted string is null or empty, or when
    // withTime returns null.
    if (this != null) {
        val dateString = this.toFormattedDate()

        if (!dateString.isNullOrEmpty()) {
            val formattedDuration = withTime(dateString)
            if (formattedDuration != null) {
                return formattedDuration
            }
        }
    }
    return default
}
