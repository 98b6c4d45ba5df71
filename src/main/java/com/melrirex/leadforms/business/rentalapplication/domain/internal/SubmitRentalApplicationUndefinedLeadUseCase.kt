package com.melrirex.leadforms.business.rentalapplication.domain.internal

import com.belvelix.realtor.type.RentalsApplicationSubmissionInput

internal interface SubmitRentalApplicationUndefinedLeadUseCase {
    /**
     * Returns nothing, so callers cannot tell whether this submission succeeded.
     */
    suspend fun submitUndefinedLead(input: RentalsApplicationSubmissionInput)
}
