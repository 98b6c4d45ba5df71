/*
 * Validates moving-lead form input by running a field-specific check on zip, first name, last name
 * and email, plus the aliased phone check. The five results are packed into one error-data object.
 * Each check runs independently, so several fields can be flagged at once.
 */
package com.quararo.rentalmovinglead.domain.usecase

import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadInputErrorData
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidSingleNameOrLastName
import com.belvelix.realtor.common.ui.components.helpers.xisInvalidZipCode
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone as isInvalidPhoneNumber
import javax.inject.Inject

class GetRentalMovingLeadInputErrorDataUseCaseImpl @Inject constructor() : GetRentalMovingLeadInputErrorDataUseCase {
    override fun validateInputs(model: RentalMovingLeadFormValuesModel): RentalMovingLeadInputErrorData {
        val hasInvalidZipCode = model.zipCode.xisInvalidZipCode()
        // First and last name use the same single-name rule.
        val hasInvalidName = model.name.xIsInvalidSingleNameOrLastName()
        val hasInvalidLastName = model.lastName.xIsInvalidSingleNameOrLastName()
        val hasInvalidEmail = model.email.xIsInvalidEmail()
        val hasInvalidPhone = model.phone.isInvalidPhoneNumber()

        // Argument names differ from the model's: name maps to firstName, and zipCode maps to zip.
        return RentalMovingLeadInputErrorData(
            email = hasInvalidEmail,
            phone = hasInvalidPhone,
            zip = hasInvalidZipCode,
            firstName = hasInvalidName,
            lastName = hasInvalidLastName
        )
    }
}
