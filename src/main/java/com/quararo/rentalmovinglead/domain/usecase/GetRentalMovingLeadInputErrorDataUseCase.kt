/*
 * Contract for checking moving-lead form fields, giving back one invalid flag per field.
 */
package com.quararo.rentalmovinglead.domain.usecase

import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadInputErrorData

interface GetRentalMovingLeadInputErrorDataUseCase {
    fun validateInputs(model: RentalMovingLeadFormValuesModel): RentalMovingLeadInputErrorData
}
