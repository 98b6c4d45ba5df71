/*
 * Display data for one unit row. Null cost fields mark an unpriced placeholder, while the defaults
 * are empty strings.
 */
package com.belvelix.rentalszillowfeesandterms.domain.models

data class UnitDetails(
    val unitId: String = "",
    val monthlyRentAndFees: String? = "",
    val oneTimeFees: String? = "",
    val listingName: String = "",
    val numBeds: Int = 0,
    val unitType: String = ""
)
