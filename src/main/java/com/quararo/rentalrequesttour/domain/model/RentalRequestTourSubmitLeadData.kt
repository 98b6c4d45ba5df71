/*
 * Holds the text fields that a rental tour lead is submitted with.
 */
package com.quararo.rentalrequesttour.domain.model

data class RentalRequestTourSubmitLeadData(
    val name: String,
    val email: String,
    val phone: String,
    val date: String,
    val time: String,
    val message: String
)
