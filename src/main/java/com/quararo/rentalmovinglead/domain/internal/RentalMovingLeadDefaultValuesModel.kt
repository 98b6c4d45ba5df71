package com.quararo.rentalmovinglead.domain.internal

/**
 * Prefilled values of the rental moving lead form: the stored contact data, the moving date in
 * millis (0 when it could not be parsed) and whether the contact inputs are hidden.
 */
data class RentalMovingLeadDefaultValuesModel(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val movingDateMillis: Long,
    val hideInputs: Boolean
)
