package com.belvelix.realtor_core.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

private val fullDateFormat = SimpleDateFormat("EEE, MMM dd 'at' h a yyyy", Locale.ENGLISH)
private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
private val dayOfWeekFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")
private val monthDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")
private val weekdayMonthDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE MMM dd")
private val usDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

fun formatDayAtTime(day: String, time: String): String {
  // The first whitespace character becomes ", ": "Mon Jan 05" with "3 PM" gives "Mon, Jan 05 at 3 PM",
  // the form parseDatesInTimeZone reads.
  return day.replaceFirst("\\s".toRegex(), ", ") + " at $time"
}

fun formatHourlySlots(
  date: LocalDateTime = LocalDateTime.now(),
  startHour: Int,
  endHour: Int,
  nextHour: Int,
  formatter: DateTimeFormatter,
  formatTransformer: (String) -> String
): List<String> {
//  hour: nextHour = 6, min: date.minute == 0 = 6,
//  hour: nextHour = 6, min: date.minute != 0 = 7,
//  hour: nextHour = 5, min: date.minute == 0 = 5,
//  hour: nextHour = 5, min: date.minute != 0 = 6
  val zeroBasedHourToBeginSlotFrom =
    if (nextHour > 0) {
      // add extra hour
      max(
        startHour,
        date.hour + nextHour + if (date.minute > 0) 1 else 0
      )
    } else {
      startHour
    }

  // Example: at 14:30 with nextHour 1, startHour 9 and endHour 21, slots run from 16 to 20. A
  // start at or past endHour gives none.
  return (zeroBasedHourToBeginSlotFrom until endHour)
    .map {
      // Minutes are zeroed so every slot is shown on the hour.
      formatTransformer(formatter.format(date.withHour(it).withMinute(0)))
    }
}

fun getDayOfWeekFormatter() = dayOfWeekFormatter

fun formatWeekdayMonthDay(date: LocalDateTime): String = date.format(weekdayMonthDayFormatter)

fun getWeekdayMonthDayFormatter() = weekdayMonthDayFormatter

fun getMonthDayFormatter() = monthDayFormatter

fun getUsDateFormat() = usDateFormat

fun <T> formatDaysAhead(
  date: LocalDateTime,
  days: Long,
  includeStartDay: Boolean,
  formatDate: (LocalDateTime) -> T
): List<T> {
  if (days <= 0) {
    return emptyList()
  }
  val range = if (includeStartDay) {
    0L until days
  } else {
    // Both branches yield exactly `days` dates.
    1L..days
  }
  return range.map {
    formatDate(date.plusDays(it))
  }
}

fun String.isToday(today: LocalDateTime = LocalDateTime.now()): Boolean {
  return this == today.format(weekdayMonthDayFormatter)
}

fun splitDateAndTime(dateString: String): Pair<String, String> {
  // Without " at ", both parts hold the whole string.
  return Pair(
    dateString.substringBefore(" at ").replace(",", "").trim(),
    dateString.substringAfter(" at ").trim()
  )
}

fun parseDatesInTimeZone(dateStrings: List<String>, timeZone: String = "UTC"): List<Date> {
  val year = LocalDateTime.now().year
  // This sets the zone on the shared formatter, so it stays in place after the call.
  fullDateFormat.timeZone = TimeZone.getTimeZone(timeZone)
  return dateStrings
    .map {
      // The pattern ends in a year, so the current one is appended. Strings that fail to parse are
      // dropped.
      parseDate(
        fullDateFormat,
        it
          .replace("a.m.", "am")
          .replace("p.m.", "pm") + " " + year
      )
    }
    .filterNotNull()
}

/**
 * The tour dates a lead carries: the "day at time" strings of a tour form, parsed as
 * parseDatesInTimeZone reads them in the device's zone. Items that are not strings are dropped.
 */
fun formatTourDates(tourListDates: List<*>): List<Date> =
  parseDatesInTimeZone(tourListDates.filterIsInstance<String>(), TimeZone.getDefault().id)

fun parseDate(formatter: SimpleDateFormat = isoDateFormat, dateString: String): Date? {
  return if (dateString.isNotEmpty()) {
    try {
      formatter.parse(dateString)
    } catch (e: ParseException) {
      null
    }
  } else {
    null
  }
}
