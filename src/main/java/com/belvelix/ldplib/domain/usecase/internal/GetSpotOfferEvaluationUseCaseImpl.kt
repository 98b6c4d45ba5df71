/*
 * Evaluates a spot offer for a property by asking the repository and unwrapping its result.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.usecase.GetSpotOfferEvaluationUseCase
import javax.inject.Inject

class GetSpotOfferEvaluationUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository
) :
    GetSpotOfferEvaluationUseCase {
    /**
     * Suspends until the fetch completes, and getOrThrow rethrows any failure to the caller.
     */
    override suspend fun evaluateSpotOffer(propertyId: String) =
        listingDetailRepository.fetchSpotOfferEvaluation(propertyId).getOrThrow()
}
