/*
 * Declares fetching a property's notes with a caller-given limit; it emits a ListingNotesResult,
 * not a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.ListingNotesResult
import kotlinx.coroutines.flow.Flow

interface GetListingNotesUseCase {
    fun getListingNotes(propertyId: String, limit: Int): Flow<ListingNotesResult>
}
