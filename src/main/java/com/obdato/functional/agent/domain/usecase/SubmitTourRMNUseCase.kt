/*
 * Submits a tour for a listing and preferred date, emitting a Result.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface SubmitTourRMNUseCase {
    fun submitTour(listingId: String, preferredDate: String): Flow<Result<Unit>>
}
