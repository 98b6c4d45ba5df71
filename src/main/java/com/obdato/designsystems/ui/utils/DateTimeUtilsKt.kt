package com.obdato.designsystems.ui.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale

/**
 * Fixed locale, so day and month names do not follow the device locale.
 */
val usLocale: Locale = Locale.US

/**
 * Calculate a date that is [daysToAdd] away from today.
 * @param daysToAdd Number of days to add (could be negative to indicate past days)
 * @param zoneOffset ZoneOffset value to be used in the conversion from LocalDateTime to milli seconds
 */
@RequiresApi(Build.VERSION_CODES.O)
fun daysFromNowMillis(
    daysToAdd: Long = 0,
    zoneOffset: ZoneOffset = ZoneOffset.UTC
) = LocalDate.now()
    .plusDays(daysToAdd)
    .atStartOfDay(zoneOffset)
    .toInstant()
    .toEpochMilli()
