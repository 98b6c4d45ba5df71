package com.melrirex.leadforms.business.rentalapplication.domain.model

/**
 * A successful rental application submission: the url the applicant continues at.
 */
internal data class RentalApplicationSubmissionResponseDomainModel(
    val redirectUrl: String
)
