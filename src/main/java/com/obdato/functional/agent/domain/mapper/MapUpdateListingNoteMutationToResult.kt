package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.mutations.UpdateRmnNoteMutation
import com.obdato.functional.agent.domain.model.ListingNote

/**
 * Interface for mapping UpdateListingNoteMutation response data to domain model
 */
interface MapUpdateListingNoteMutationToResult {
    /**
     * Maps GraphQL mutation response data to domain model
     * @param data The mutation response data
     * @return com.obdato.functional.agent.domain.model.ListingNote containing the updated note data
     */
    fun mapUpdateListingNote(data: UpdateRmnNoteMutation.Data): ListingNote
}
