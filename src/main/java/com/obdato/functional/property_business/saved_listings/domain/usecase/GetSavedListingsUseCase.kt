/*
 * Exposes saved listings as a Flow, so callers collect updates rather than reading once.
 */
package com.obdato.functional.property_business.saved_listings.domain.usecase

import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import kotlinx.coroutines.flow.Flow

interface GetSavedListingsUseCase {
    operator fun invoke(): Flow<List<SavedListing>>
}
