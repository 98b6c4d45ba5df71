/*
 * One flag per lead form field, where true marks that input as in error.
 */
package com.melrirex.leadforms.ui.rentalapplications.shared.domain.model

data class LeadInputErrorData(
    val name: Boolean = false,
    val email: Boolean = false,
    val phone: Boolean = false,
    val message: Boolean = false
)
