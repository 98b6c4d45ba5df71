/*
 * Fetches spot offer evaluation data for a property and, when present, attaches it to the cached
 * listing detail model's top section card. It reports the outcome as a success or failure state.
 */
package com.belvelix.myhome.domain.interrnal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.myhome.domain.model.SpotOfferListingState
import com.belvelix.myhome.domain.usecase.SetSpotOfferListingUseCase
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class SetSpotOfferListingUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository
) : SetSpotOfferListingUseCase {
    override suspend operator fun invoke(propertyId: String): SpotOfferListingState {
        try {
            // A failed fetch becomes null here and ends in the "Spot offer data is null" Failure.
            val spotOfferData = listingDetailRepository.fetchSpotOfferEvaluation(propertyId).getOrNull()
            if (spotOfferData != null) {
                val listingDetailModel = listingDetailRepository.getListingDetailModel()
                // If no listing detail model or top section card is cached, the assignment is
                // skipped yet Success is still returned.
                listingDetailModel?.topSectionCardModel?.spotOfferData = spotOfferData
                return SpotOfferListingState.Success
            }
            return SpotOfferListingState.Failure("Spot offer data is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes Failure; a null message gives an empty reason.
            return SpotOfferListingState.Failure(e.message ?: "")
        }
    }
}
