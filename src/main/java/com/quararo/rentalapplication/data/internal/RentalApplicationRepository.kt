/*
 * Fetches a property's rental-application eligibility status through the networking layer and
 * returns it as a Result. Callers therefore get either the status or a failure, and never a thrown
 * Exception.
 */
package com.quararo.rentalapplication.data.internal

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.frontdoor.RentalsApplicationEligibilityCheckQuery
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus

internal class RentalApplicationRepository(
    private val networkManager: RDCNetworking,
) {

    suspend fun fetchApplicationEligibility(
        propertyId: String,
    ): Result<RentalsApplicationEligibilityStatus> = try {
        val response: ApolloResponse<RentalsApplicationEligibilityCheckQuery.Data> =
            networkManager.fetchRentalsApplicationEligibilityCheck(propertyId)
        // If the data, the check or the status is absent, the chain yields null, which is reported
        // below as a failure.
        val status: RentalsApplicationEligibilityStatus? = response.data
            ?.rentals_application_eligibility_check
            ?.rentals_application_eligibility_status
            ?.status
        if (status != null) {
            Result.success(status)
        } else {
            Result.failure(Throwable("No Status available"))
        }
    } catch (e: Exception) {
        // Exceptions raised by the request or while reading the response become a failed Result.
        // Throwables that are not Exceptions still propagate.
        Result.failure(e)
    }
}
