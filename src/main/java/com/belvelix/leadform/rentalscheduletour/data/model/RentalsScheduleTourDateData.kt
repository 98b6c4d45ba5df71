/*
 * One tour date with the start times offered on it.
 */
package com.belvelix.leadform.rentalscheduletour.data.model

import java.util.Date

data class RentalsScheduleTourDateData(
    val date: Date,
    val times: List<RentalScheduleTourTimeData>
)
