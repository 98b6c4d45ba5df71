/*
 * Carries one date, two formatted strings for it, a time zone string, string-and-date time pairs,
 * and a today-selectable flag.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.model

import java.util.Date

data class RentalScheduleTourDateAndTimesModel(
    val date: Date,
    val monthDayYearDate: String,
    val weekdayMonthDayDate: String,
    val timeZone: String,
    val times: List<Pair<String, Date>>,
    val isTodaySelectable: Boolean,
)
