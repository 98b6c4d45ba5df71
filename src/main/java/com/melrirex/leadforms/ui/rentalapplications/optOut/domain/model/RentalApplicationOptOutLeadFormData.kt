/*
 * Holds the opt-out form's display data as a value type. Its defaults give an empty form with a
 * default values model, default error data, blank strings and the feature flag off.
 */
package com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model

import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel

/**
 * As a data class, it is updated through copy, which changes one field and keeps the others.
 */
data class RentalApplicationOptOutLeadFormData(
    val leadFormValues: RentalApplicationLeadFormValuesModel = RentalApplicationLeadFormValuesModel(),
    val listingAddress: String = "",
    val testTagBase: String = "",
    val leadInputErrorData: LeadInputErrorData = LeadInputErrorData(),
    val jepsenFeatureFlagEnabled: Boolean = false,
    val disclaimerName: String = "",
)
