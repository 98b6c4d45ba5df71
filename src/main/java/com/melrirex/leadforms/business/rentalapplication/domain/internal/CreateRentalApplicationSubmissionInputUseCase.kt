/*
 * Declares how a submission input is built from the form data, a property id and an eligibility
 * status.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.internal

import com.melrirex.leadforms.business.rentalapplication.domain.model.RentalApplicationSubmissionInputDomainModel
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput

internal interface CreateRentalApplicationSubmissionInputUseCase {
    /**
     * isJepsenV1Enabled defaults to false, which in the implementation leaves consent data absent.
     */
    fun createSubmissionInput(
        data: RentalApplicationSubmissionInputDomainModel,
        propertyId: String,
        status: RentalsApplicationEligibilityStatus,
        isJepsenV1Enabled: Boolean = false
    ): RentalsApplicationSubmissionInput
}
