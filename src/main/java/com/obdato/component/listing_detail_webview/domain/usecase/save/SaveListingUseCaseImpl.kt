/*
 * Saves a listing by building a CreateSavedListingInput from the index's property, listing and
 * plan IDs and its mapped status, then passing it to the repository's createSavedListing.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.mapper.toDomainPropertyStatus
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import javax.inject.Inject

/**
 * Implementation of [SaveListingUseCase].
 * Delegates to [SavedListingsRepository].
 */
class SaveListingUseCaseImpl @Inject constructor(
    private val savedListingsRepository: SavedListingsRepository
) : SaveListingUseCase {

    override suspend fun invoke(propertyIndex: PropertyIndex): Result<Unit> {
        val input = CreateSavedListingInput(
            propertyId = propertyIndex.propertyId,
            listingId = propertyIndex.listingId,
            planId = propertyIndex.planId,
            status = propertyIndex.propertyStatus.toDomainPropertyStatus()
        )
        // The repository's success value is dropped in favour of Unit, and any failure throwable
        // is wrapped in SaveListingException, so callers see one failure type.
        return savedListingsRepository.createSavedListing(input).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { e -> Result.failure(SaveListingException(e)) }
        )
    }
}
