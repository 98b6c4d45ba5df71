/*
 * One bookable tour start time, paired with a showing id that may be null.
 */
package com.quararo.rentalscheduletour.data.model

import java.util.Date

data class RentalScheduleTourTimeData(
    val time: Date,
    val showingId: String?,
)
