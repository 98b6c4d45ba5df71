package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.queries.GetRMNConsumerProfileQuery
import com.obdato.functional.agent.domain.model.RMNConsumerProfileModel
import kotlinx.coroutines.flow.Flow

/**
 * Domain mapper interface for converting GetRMNConsumerProfileQuery results
 * to a stream of consumer profile data
 */
interface RMNConsumerProfileMapper {
    
    /**
     * Maps GetRMNConsumerProfileQuery.Data to a Flow of consumer profile data
     * 
     * @param response The GraphQL consumer profile response data
     * @return Flow emitting consumer profile data
     */
    fun mapConsumerProfile(
        response: GetRMNConsumerProfileQuery.Data,
    ): Flow<RMNConsumerProfileModel>
}
