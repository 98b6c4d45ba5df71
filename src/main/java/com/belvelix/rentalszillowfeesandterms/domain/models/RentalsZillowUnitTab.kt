/*
 * Pairs a tab's display name with the bed count it covers.
 */
package com.belvelix.rentalszillowfeesandterms.domain.models

data class RentalsZillowUnitTab(
    val name: String,
    val numberOfBeds: Int
)
