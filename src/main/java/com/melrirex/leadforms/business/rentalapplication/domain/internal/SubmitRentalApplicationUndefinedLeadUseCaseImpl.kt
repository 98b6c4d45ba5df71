/*
 * Submits a rental application on the injected dispatcher and reshapes the repository's result so
 * that a success always carries a non-null response.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.internal

import com.melrirex.leadforms.business.rentalapplication.data.internal.RentalApplicationSubmissionRepository
import com.melrirex.leadforms.business.rentalapplication.data.model.RentalApplicationSubmissionResponseDataModel
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SubmitRentalApplicationUndefinedLeadUseCaseImpl(
    private val repo: RentalApplicationSubmissionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SubmitRentalApplicationUndefinedLeadUseCase {

    override suspend fun submitUndefinedLead(input: RentalsApplicationSubmissionInput): Result<RentalApplicationSubmissionResponseDataModel> {
        return withContext(ioDispatcher) {
            val result = repo.submitApplication(input)
            // A success holding null also counts as failure. In that case exceptionOrNull() is
            // null, so the message ends with an empty suffix.
            return@withContext if (result.isSuccess && result.getOrNull() != null) {
                Result.success(result.getOrNull()!!)
            } else {
                // The repository's exception is not attached as a cause. Only its toString() text
                // is appended to the message.
                Result.failure(
                    Throwable(
                        "Failed to submit rental application ${result.exceptionOrNull()?.toString() ?: ""}",
                    )
                )
            }
        }
    }

}
