/*
 * Per-field error flags for the moving-lead form; each is a mutable var that defaults to false.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.domain.model

data class RentalMovingLeadInputErrorData(
    var name: Boolean = false,
    var email: Boolean = false,
    var phone: Boolean = false,
    var message: Boolean = false,
    var zip: Boolean = false,
    var firstName: Boolean = false,
    var lastName: Boolean = false
)
