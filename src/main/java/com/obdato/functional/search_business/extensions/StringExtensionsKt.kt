/*
 * Parses date strings either to reformat them or to convert them to epoch milliseconds. It also
 * wraps the listing high-resolution image URL helper. Both parsing paths first try ISO offset
 * date-time, keeping only its local date and dropping the time and offset. If that fails, they
 * fall back to fixed or caller-given patterns. When every attempt fails, the last parse exception
 * propagates to the caller.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor_core.javalib.model.ListingImageInfo

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

fun String.reformatDate(oldPattern: String, newPattern: String): String {
    // An invalid newPattern throws here, before any parsing is tried.
    val outputFormatter = DateTimeFormatter.ofPattern(newPattern)

    return try {
        // ISO_OFFSET_DATE_TIME format
        val date = OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .toLocalDate()
        date.format(outputFormatter)
    } catch (e: Exception) {
        // Otherwise, assume input follows the provided pattern
        val inputFormatter = DateTimeFormatter.ofPattern(oldPattern, Locale.getDefault())
        val date = LocalDate.parse(this, inputFormatter)
        date.format(outputFormatter)
    }
}

fun String.toHighResImageUrl(): String = ListingImageInfo.make1080pUrl(this)

// Tries ISO offset date-time first, then dd-MM-yyyy, then MM-dd-yyyy.
private fun String.parseLocalDate(): LocalDate =
    try {
        OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .toLocalDate()
    } catch (e: Exception) {
        try {
            LocalDate.parse(this, DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.getDefault()))
        } catch (e: Exception) {
            LocalDate.parse(this, DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.getDefault()))
        }
    }

/**
 * The date is taken at the start of the day in the system default zone, so the same string gives
 * different millis on devices in different zones.
 */
fun String.toEpochMillis(): Long = parseLocalDate()
    .atStartOfDay(ZoneId.systemDefault())
    .toInstant()
    .toEpochMilli()
