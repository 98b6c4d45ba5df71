/*
 * Exposes the repository's saved-listing stream to callers as a flow of non-null lists. Each
 * emission is transformed as it arrives, and the repository flow is collected only while the
 * returned flow is being collected.
 */
package com.obdato.functional.property_business.saved_listings.domain.internal

import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetSavedListingsUseCaseImpl @Inject constructor(
    private val repository: SavedListingsRepository
) : GetSavedListingsUseCase {

    /**
     * Returns the repository flow, with a null list reaching callers as an empty one.
     */
    override operator fun invoke(): Flow<List<SavedListing>> {
        return repository.observeSavedListings().map { it.orEmpty() }
    }
}
