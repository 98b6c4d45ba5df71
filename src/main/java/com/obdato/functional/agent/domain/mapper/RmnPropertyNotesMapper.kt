package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.obdato.functional.agent.domain.model.RmnPropertyNote
import kotlinx.coroutines.flow.Flow

/**
 * Domain mapper interface for converting GetRmnPropertyNotesQuery results
 * to a stream of property notes data
 */
interface RmnPropertyNotesMapper {
    
    /**
     * Maps GetRmnPropertyNotesQuery.Data to a Flow of property notes results
     * 
     * @param response The GraphQL property notes response data
     * @return Flow emitting property notes result data
     */
    fun mapPropertyNotes(
        response: GetRmnPropertyNotesQuery.Data,
    ): Flow<List<RmnPropertyNote>>
}
