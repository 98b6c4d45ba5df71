/*
 * Holds the tour dates offered for a property along with their shared timezone.
 */
package com.belvelix.leadform.rentalscheduletour.data.model

data class RentalScheduleTourAvailableDatesData(
    val dates: List<RentalsScheduleTourDateData>,
    val timeZoneData: RentalScheduleTourTimeZoneData
)
