package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.queries.ListingNotesQuery
import com.obdato.functional.agent.domain.model.ListingNotesResult

/**
 * Interface for mapping GraphQL ListingNotesQuery response data to domain model
 */
interface MapListingNotesQueryToResult {
    /**
     * Maps GraphQL query response data to domain model
     * @param data The query response data
     * @return ListingNotesResult containing the mapped domain data
     */
    fun mapListingNotes(data: ListingNotesQuery.Data): ListingNotesResult
}
