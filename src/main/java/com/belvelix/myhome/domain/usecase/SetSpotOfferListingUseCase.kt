package com.belvelix.myhome.domain.usecase

interface SetSpotOfferListingUseCase {
    /**
     * Suspends for one property; callers must handle a null response.
     */
    suspend operator fun invoke(propertyId: String):SetSpotOfferResponse?
}
