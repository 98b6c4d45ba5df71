package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.SpotOfferListingState

interface SetSpotOfferListingUseCase {
    /**
     * Suspends for one property and reports the outcome as a SpotOfferListingState.
     */
    suspend operator fun invoke(propertyId: String): SpotOfferListingState
}
