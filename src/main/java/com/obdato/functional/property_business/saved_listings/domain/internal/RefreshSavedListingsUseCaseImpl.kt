/*
 * Triggers a saved-listings refresh by calling the repository's suspending refreshSavedListings
 * and returns once that call completes, with no result of its own.
 */
package com.obdato.functional.property_business.saved_listings.domain.internal

import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import javax.inject.Inject

class RefreshSavedListingsUseCaseImpl @Inject constructor(
    private val repository: SavedListingsRepository
) : RefreshSavedListingsUseCase {

    override suspend operator fun invoke() {
        repository.refreshSavedListings()
    }
}
