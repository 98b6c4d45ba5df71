/*
 * True only when both cost fields are null, not when they are empty strings.
 */
package com.belvelix.rentalszillowfeesandterms.domain.models

fun UnitDetails.hasNoRentOrFees() = monthlyRentAndFees == null && oneTimeFees == null
