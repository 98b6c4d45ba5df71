package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.mutations.CreateRmnNoteMutation
import com.obdato.functional.agent.domain.model.ListingNote
import kotlinx.coroutines.flow.Flow

/**
 * Interface for mapping CreateListingNoteMutation response data to domain model
 */
interface MapCreateListingNoteMutationToResult {
    /**
     * Maps GraphQL mutation response data to domain model
     * @param data The mutation response data
     * @return Flow of the mapped result
     */
    fun mapCreateListingNote(data: CreateRmnNoteMutation.Data): Flow<ListingNote>
}
