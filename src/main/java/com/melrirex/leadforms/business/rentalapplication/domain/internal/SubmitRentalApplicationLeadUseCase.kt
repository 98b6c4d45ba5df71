/*
 * Declares a submission that yields a redirect target, or null when the lead did not go through.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.internal

import com.melrirex.leadforms.business.rentalapplication.domain.model.RentalApplicationSubmissionResponseDomainModel
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput

internal interface SubmitRentalApplicationLeadUseCase {
    suspend fun submitLead(input: RentalsApplicationSubmissionInput): RentalApplicationSubmissionResponseDomainModel?
}
