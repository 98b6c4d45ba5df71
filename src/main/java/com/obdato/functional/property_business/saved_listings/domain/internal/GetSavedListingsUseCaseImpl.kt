package com.obdato.functional.property_business.saved_listings.domain.internal

import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase

import kotlinx.coroutines.flow.Flow

class GetSavedListingsUseCaseImpl(
    private val repository: SavedListingsRepository
) : GetSavedListingsUseCase {

    /**
     * Returns the repository flow unchanged, so any null it emits reaches callers as null.
     */
    override operator fun invoke(): Flow<List<SavedListing>?> {
        return repository.observeSavedListings()
    }
}
