/*
 * Gathers what the undefined lead form shows: the property, entered values, per-field error flags,
 * address, disclaimer name and a feature flag.
 */
package com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model

import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel

data class RentalApplicationUndefinedLeadFormData(
    val propertyId: String = "",
    val leadFormValues: RentalApplicationLeadFormValuesModel = RentalApplicationLeadFormValuesModel(),
    val listingAddress: String = "",
    val testTagBase: String = "",
    val leadInputErrorData: LeadInputErrorData = LeadInputErrorData(),
    val jepsenFeatureFlagEnabled: Boolean = false,
    val disclaimerName: String = ""
)
