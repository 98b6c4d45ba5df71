package com.obdato.feature.properties_collection.domain.usecase

import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * UseCase to observe saved property IDs.
 * Returns a Flow of Set<String> containing the IDs of all saved listings.
 */
class ObserveSavedPropertyIdsUseCase @Inject constructor(
    private val getSavedListingsUseCase: GetSavedListingsUseCase
) {
    operator fun invoke(): Flow<Set<String>> {
        // toSet drops duplicate property IDs.
        return getSavedListingsUseCase().map { savedListings ->
            savedListings.map { it.propertyId }.toSet()
        }.catch {
            // Any upstream failure yields one empty set, then the flow completes, so later saves
            // are no longer observed.
            emit(emptySet())
        }
    }
}
