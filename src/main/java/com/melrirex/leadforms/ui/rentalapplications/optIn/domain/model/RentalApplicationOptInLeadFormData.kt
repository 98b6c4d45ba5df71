/*
 * Holds the form's entered values, its property identifier and its input error data.
 */
package com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model

import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel

/**
 * Every field has a default, so a no-argument instance can serve as the starting state.
 */
data class RentalApplicationOptInLeadFormData(
    val leadFormValues: RentalApplicationLeadFormValuesModel = RentalApplicationLeadFormValuesModel(),
    val propertyId: String = "",
    val leadInputErrorData: LeadInputErrorData = LeadInputErrorData()
)
