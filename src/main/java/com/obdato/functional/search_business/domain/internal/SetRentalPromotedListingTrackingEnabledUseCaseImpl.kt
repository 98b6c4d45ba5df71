package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.repository.RentalPromotedListingTrackingRepository
import com.obdato.functional.search_business.domain.usecase.SetRentalPromotedListingTrackingEnabledUseCase

class SetRentalPromotedListingTrackingEnabledUseCaseImpl(
    private val repository: RentalPromotedListingTrackingRepository,
) : SetRentalPromotedListingTrackingEnabledUseCase {
    /**
     * Delegates straight to the repository and adds no logic of its own.
     */
    override fun invoke(enabled: Boolean) {
        repository.setRentalPromotedListingTrackingEnabled(enabled)
    }
}
