/*
 * Submits a rental application through the networking layer and returns the outcome as a Result
 * instead of throwing. submitApplication turns any exception from the call into a failure and
 * passes the response data to mapDataToResult, which flattens it into a data model.
 */
package com.melrirex.leadforms.business.rentalapplication.data.internal

import com.melrirex.leadforms.business.rentalapplication.data.model.RentalApplicationSubmissionResponseDataModel
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.mutations.RentalsSubmitApplicationMutation
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput

internal class RentalApplicationSubmissionRepository(
    private val networkManager: RDCNetworking
) {
    suspend fun submitApplication(
        input: RentalsApplicationSubmissionInput
    ): Result<RentalApplicationSubmissionResponseDataModel> {
        return try {
            val result = networkManager.submitRentalApplication(input)
            mapDataToResult(result.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun mapDataToResult(data: RentalsSubmitApplicationMutation.Data?): Result<RentalApplicationSubmissionResponseDataModel> {
        // A null anywhere in this chain yields a failure; a null redirect URL or lead id becomes
        // an empty string instead.
        val model = data?.rentals_submit_application?.rentals_application_submission_response?.let {
            RentalApplicationSubmissionResponseDataModel(
                result = it.result,
                redirectUrl = it.redirect_url.orEmpty(),
                leadId = it.lead?.id.orEmpty()
            )
        }

        return if (model != null) Result.success(model)
        else Result.failure(Throwable("Rental application submission response null"))
    }
}
