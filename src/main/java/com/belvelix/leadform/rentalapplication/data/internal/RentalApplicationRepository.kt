/*
 * Asks the network layer for a property's rental application eligibility status and wraps the
 * outcome in a Result.
 */
package com.belvelix.leadform.rentalapplication.data.internal

import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus
import javax.inject.Inject

internal class RentalApplicationRepository @Inject constructor(
    private val networkManager: RDCNetworking
) {
    internal suspend fun fetchApplicationEligibility(
        propertyId: String
    ): Result<RentalsApplicationEligibilityStatus> {

        return try {
            // A null anywhere along the response chain leaves eligibility null, which becomes a
            // failure carrying "No Status available".
            val eligibility: RentalsApplicationEligibilityStatus? =
                networkManager.getRentalsApplicationEligibilityCheck(propertyId)
                    .data?.rentals_application_eligibility_check?.rentals_application_eligibility_status?.status

            eligibility?.let {
                Result.success(it)
            } ?: Result.failure(
                Throwable("No Status available")
            )
        } catch (e: Exception) {
            // Exceptions thrown by the call come back as a failure instead of propagating.
            Result.failure(e)
        }
    }
}
