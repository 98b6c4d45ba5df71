/*
 * Runs the repository submission on the injected dispatcher and keeps only successful responses
 * that carry a redirect URL.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.internal

import com.melrirex.leadforms.business.rentalapplication.data.internal.RentalApplicationSubmissionRepository
import com.melrirex.leadforms.business.rentalapplication.domain.model.RentalApplicationSubmissionResponseDomainModel
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput
import com.belvelix.realtor.type.RentalsApplicationSubmissionResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SubmitRentalApplicationLeadUseCaseImpl(
    private val repository: RentalApplicationSubmissionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SubmitRentalApplicationLeadUseCase {
    override suspend fun submitLead(
        input: RentalsApplicationSubmissionInput
    ): RentalApplicationSubmissionResponseDomainModel? = withContext(ioDispatcher) {
        // Every failure path collapses to null: a thrown or failed Result, a result other than
        // SUCCESS, or an empty redirect URL. For example, SUCCESS with redirectUrl "" returns
        // null, so callers cannot tell these cases apart.
        repository.submitApplication(input)
            .getOrNull()
            ?.takeIf { it.result == RentalsApplicationSubmissionResult.SUCCESS && it.redirectUrl.isNotEmpty() }
            ?.let { RentalApplicationSubmissionResponseDomainModel(redirectUrl = it.redirectUrl) }
    }
}
