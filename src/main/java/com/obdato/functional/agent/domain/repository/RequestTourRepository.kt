package com.obdato.functional.agent.domain.repository

import com.belvelix.realtor.type.RmnCancelTourRequestInput
import com.belvelix.realtor.type.RmnRequestTourInput

import kotlinx.coroutines.flow.Flow

interface RequestTourRepository {
    
    fun requestTour(input: RmnRequestTourInput): Flow<Boolean>
    
    /**
     * Cancellation carries no payload, so success or failure is read only from the emitted
     * success flag.
     */
    fun cancelTourRequest(input: RmnCancelTourRequestInput): Flow<Boolean>
    
    fun observeTourState(): Flow<Set<String>>
    
    fun markPropertyAsRequested(propertyId: String): Flow<Unit>
    
    fun refreshTourRequestCache(): Flow<Unit>
    
    fun removePropertyRequest(propertyId: String): Flow<Unit>
}
