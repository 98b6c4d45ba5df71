/*
 * Time zone name and abbreviation, left as empty strings when the response carries no time zone.
 */
package com.quararo.rentalscheduletour.data.model

data class RentalScheduleTourTimeZoneData(
    val name: String,
    val abbreviation: String,
)
