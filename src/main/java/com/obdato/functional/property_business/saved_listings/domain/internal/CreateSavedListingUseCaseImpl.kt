/*
 * Creates a saved listing by passing the input straight to the repository and returning its Result
 * unchanged, with no checks of its own. This use case takes a non-null input, although the
 * repository method also accepts null.
 */
package com.obdato.functional.property_business.saved_listings.domain.internal

import com.obdato.functional.property_business.saved_listings.data.model.SavedListingData
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import com.obdato.functional.property_business.saved_listings.domain.usecase.CreateSavedListingUseCase
import javax.inject.Inject

class CreateSavedListingUseCaseImpl @Inject constructor(
    private val savedListingsRepository: SavedListingsRepository
) : CreateSavedListingUseCase {

    override suspend fun create(propertyInput: CreateSavedListingInput): Result<SavedListingData?> {
        return savedListingsRepository.createSavedListing(propertyInput)
    }
}
