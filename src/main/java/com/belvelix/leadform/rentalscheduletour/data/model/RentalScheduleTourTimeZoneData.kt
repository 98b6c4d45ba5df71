/*
 * Timezone name and abbreviation, which the repository sets to empty strings when absent.
 */
package com.belvelix.leadform.rentalscheduletour.data.model

data class RentalScheduleTourTimeZoneData(
    val name: String,
    val abbreviation: String
)
