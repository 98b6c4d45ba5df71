/*
 * Passes the enabled flag straight to the repository with no other logic. The card click reporting
 * sets a setter of the same name on the user store, not through this use case.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.repository.RentalPromotedListingTrackingRepository
import com.obdato.functional.search_business.domain.usecase.SetRentalPromotedListingTrackingEnabledUseCase
import javax.inject.Inject

class SetRentalPromotedListingTrackingEnabledUseCaseImpl @Inject constructor(
    private val repository: RentalPromotedListingTrackingRepository,
) : SetRentalPromotedListingTrackingEnabledUseCase {
    override fun invoke(enabled: Boolean) {
        repository.setRentalPromotedListingTrackingEnabled(enabled)
    }
}
