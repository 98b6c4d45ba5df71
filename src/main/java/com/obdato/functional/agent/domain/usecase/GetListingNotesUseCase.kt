package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetListingNotesUseCase {
    /**
     * limit is a plain Int, and this signature places no bounds on its range.
     */
    fun getListingNotes(propertyId: String, limit: Int): Flow<DataResult<List<ListingNotesResponse>>>
}
