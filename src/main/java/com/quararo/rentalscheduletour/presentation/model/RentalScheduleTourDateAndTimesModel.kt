package com.quararo.rentalscheduletour.presentation.model

import java.util.Date

/**
 * One day's tour slot data, with the time strings offered on that date.
 */
data class RentalScheduleTourDateAndTimesModel(
    val date: Date,
    val monthDayYearDate: String,
    val weekdayMonthDayDate: String,
    val timeZone: String,
    val times: List<String>,
    val isTodaySelectable: Boolean
)
