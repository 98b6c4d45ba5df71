package com.belvelix.myhome.domain.interrnal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.myhome.domain.model.SpotOfferListingState
import com.belvelix.myhome.domain.usecase.SetSpotOfferListingUseCase

class SetSpotOfferListingUseCaseImpl(
    private val listingDetailRepository: ListingDetailRepository
) : SetSpotOfferListingUseCase {
    override suspend operator fun invoke(propertyId: String): SpotOfferListingState {
        try {
            val spotOfferData = listingDetailRepository.fetchSpotOfferData(propertyId).getOrNull()
            if (spotOfferData != null) {
                val listingDetailModel = listingDetailRepository.listingDetailModel
                // With no cached listing model, the data is dropped and Success is still returned.
                listingDetailModel?.getTopSectionCardModel()?.setSpotOfferData(spotOfferData)
                return SpotOfferListingState.Success
            }
            return SpotOfferListingState.Failure("Spot offer data is null")
        } catch (e: Exception) {
            // Any exception becomes Failure; a null message gives an empty reason.
            return SpotOfferListingState.Failure(e.message ?: "")
        }
    }
}
