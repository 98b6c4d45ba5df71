/*
 * One tour date paired with the list of start times offered on it.
 */
package com.quararo.rentalscheduletour.data.model

import java.util.Date

data class RentalsScheduleTourDateData(
    val date: Date,
    val times: List<RentalScheduleTourTimeData>,
)
