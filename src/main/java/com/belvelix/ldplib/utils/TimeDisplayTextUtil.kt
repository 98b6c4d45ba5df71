package com.belvelix.ldplib.utils

import android.content.Context
import com.obdato.android.lib.R
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Texts of how long ago a listing was updated and how long it has been on the market, measured
 * against the device clock.
 */
object TimeDisplayTextUtil {

    // Minutes under an hour, hours under a day, else days.
    fun getLastUpdatedDisplayText(context: Context, lastUpdated: Date): String {
        val ageMillis = (System.currentTimeMillis() - lastUpdated.time).coerceAtLeast(0)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ageMillis).toInt()
        val hours = TimeUnit.MILLISECONDS.toHours(ageMillis).toInt()
        val days = TimeUnit.MILLISECONDS.toDays(ageMillis).toInt()
        val resources = context.resources
        return when {
            hours < 1 -> resources.getQuantityString(R.plurals.ldp_last_updated_min_ago_plural, minutes, minutes)
            days < 1 -> resources.getQuantityString(R.plurals.ldp_last_updated_hours_ago_plural, hours, hours)
            else -> resources.getQuantityString(R.plurals.ldp_last_updated_plural, days, days)
        }
    }

    // Whole days since the listing date; null without one.
    fun formatDaysOnMarketText(context: Context, listDate: Date?): String? {
        listDate ?: return null
        val days = TimeUnit.MILLISECONDS.toDays((System.currentTimeMillis() - listDate.time).coerceAtLeast(0)).toInt()
        return context.resources.getQuantityString(R.plurals.ldp_days_on_market_plural, days, days)
    }
}
