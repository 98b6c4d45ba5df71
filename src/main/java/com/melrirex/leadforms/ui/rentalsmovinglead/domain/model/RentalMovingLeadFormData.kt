/*
 * Gathers what the moving-lead form renders: field values, lead source, error flags and whether
 * the name and email fields show; the defaults give an empty form with no errors.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.domain.model

import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel

data class RentalMovingLeadFormData(
    val leadFormValues: RentalMovingLeadFormValuesModel = RentalMovingLeadFormValuesModel(),
    val sourceScreen: LeadDataModel.MovingLeadSource = LeadDataModel.MovingLeadSource.LEAD_FORM,
    val leadInputErrorData: RentalMovingLeadInputErrorData = RentalMovingLeadInputErrorData(),
    val showFirstNameLastNameEmailFields : Boolean = false
)
