/*
 * Holds a schedule's tour dates together with the time zone they are expressed in.
 */
package com.quararo.rentalscheduletour.data.model

data class RentalScheduleTourAvailableDatesData(
    val dates: List<RentalsScheduleTourDateData>,
    val timeZoneData: RentalScheduleTourTimeZoneData,
)
