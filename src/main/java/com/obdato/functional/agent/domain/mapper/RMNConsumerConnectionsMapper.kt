package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.queries.GetRMNConsumerConnectionsQuery
import com.obdato.functional.agent.domain.model.RMNConsumerConnectionsModel
import kotlinx.coroutines.flow.Flow

/**
 * Domain mapper interface for converting GetRMNConsumerConnectionsQuery results
 * to a stream of consumer connections data
 */
interface RMNConsumerConnectionsMapper {
    
    /**
     * Maps GetRMNConsumerConnectionsQuery.Data to a Flow of consumer connections data
     * 
     * @param response The GraphQL consumer connections response data
     * @return Flow emitting consumer connections data
     */
    fun mapConsumerConnections(
        response: GetRMNConsumerConnectionsQuery.Data,
    ): Flow<RMNConsumerConnectionsModel>
}
