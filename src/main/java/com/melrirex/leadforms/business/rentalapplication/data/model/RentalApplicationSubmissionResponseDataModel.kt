/*
 * Carries the submission result, redirect URL and lead id; the repository fills absent strings
 * with empty ones.
 */
package com.melrirex.leadforms.business.rentalapplication.data.model

import com.belvelix.realtor.type.RentalsApplicationSubmissionResult

internal data class RentalApplicationSubmissionResponseDataModel(
    val result: RentalsApplicationSubmissionResult,
    val redirectUrl: String,
    val leadId: String
)
