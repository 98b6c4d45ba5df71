package com.melrirex.leadforms.business.rentalapplication.domain.internal

import com.melrirex.leadforms.business.rentalapplication.data.model.RentalApplicationSubmissionResponseDataModel
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput

internal interface SubmitRentalApplicationUndefinedLeadUseCase {
    /**
     * A failure comes back as a failed Result rather than being thrown.
     */
    suspend fun submitUndefinedLead(input: RentalsApplicationSubmissionInput): Result<RentalApplicationSubmissionResponseDataModel>
}
