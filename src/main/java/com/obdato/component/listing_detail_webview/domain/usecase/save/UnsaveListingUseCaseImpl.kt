/*
 * Removes a listing from the saved listings. It turns the property index into a property id, asks
 * the repository to delete that id, and reports the outcome as a Result.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import javax.inject.Inject

internal class UnsaveListingUseCaseImpl @Inject constructor(
    private val savedListingsRepository: SavedListingsRepository,
) : UnsaveListingUseCase {
    override suspend operator fun invoke(propertyIndex: PropertyIndex): Result<Unit> {
        val propertyId = propertyIndex.getPropertyId()
        // Success becomes Result<Unit>, and every repository failure is wrapped in
        // UnsaveListingException with the original error as its cause.
        return savedListingsRepository.deleteSavedListing(propertyId).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { error -> Result.failure(UnsaveListingException(error)) },
        )
    }
}
