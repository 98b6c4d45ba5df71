/*
 * Immutable snapshot of five text inputs plus error flags for the name, email and phone fields.
 */
package com.belvelix.leadform.rentspecials.ui.model

/**
 * Every property has a default, so RentSpecialsFormState() is an empty form with no errors;
 * moveInDate and message have no error flag.
 */
data class RentSpecialsFormState(
    val fullName: String = "",
    val email: String = "",
    val phone: String = "",
    val moveInDate: String = "",
    val message: String = "",
    val nameError: Boolean = false,
    val emailError: Boolean = false,
    val phoneError: Boolean = false
)
