package com.quararo.rentalscheduletour.presentation.model

import java.util.Date

/**
 * One day's tour slot data, with the times offered on that date as label and time pairs.
 */
data class RentalScheduleTourDateAndTimesModel(
    val date: Date,
    val monthDayYearDate: String,
    val weekdayMonthDayDate: String,
    val timeZone: String,
    val times: List<Pair<String, Date>>,
    val isTodaySelectable: Boolean
)
