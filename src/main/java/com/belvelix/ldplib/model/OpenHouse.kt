/*
 * An open house window whose time zone and dates may each be null.
 */
package com.belvelix.ldplib.model

import java.util.Date
import java.util.TimeZone

data class OpenHouse(val TimeZone: TimeZone?, val startDate: Date?, val endDate: Date?) {

    /**
     * The end date is not checked here.
     */
    fun hasTimeZoneAndStartDate() = TimeZone != null && startDate != null
}
