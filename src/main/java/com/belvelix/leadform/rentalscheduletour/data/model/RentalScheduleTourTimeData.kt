/*
 * One bookable start time, with its showing id when the response provides one.
 */
package com.belvelix.leadform.rentalscheduletour.data.model

import java.util.Date

data class RentalScheduleTourTimeData(
    val time: Date,
    val showingId: String?,
)
