/*
 * Deletes a saved listing by property id, forwarding the non-null id to the repository without
 * checking it and returning the repository's Result as is.
 */
package com.obdato.functional.property_business.saved_listings.domain.internal

import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.usecase.DeleteSavedListingUseCase
import javax.inject.Inject

class DeleteSavedListingUseCaseImpl @Inject constructor(
    private val savedListingsRepository: SavedListingsRepository
) : DeleteSavedListingUseCase {

    override suspend fun delete(propertyId: String): Result<Unit> {
        return savedListingsRepository.deleteSavedListing(propertyId)
    }
}
