/*
 * Bundles the first name, last name, email and phone text with the form's data, its action
 * callbacks and a base string for test tags, so they are passed as one immutable value.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.components.model

import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormActions
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormData

data class RentalMovingLeadFormNameEmailPhoneFieldsModel(
    val name: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val data: RentalMovingLeadFormData,
    val actions: RentalMovingLeadFormActions,
    val testTagBase: String
)
