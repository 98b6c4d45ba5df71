package com.obdato.functional.agent.domain.repository

import com.belvelix.realtor.type.RmnCancelTourRequestInput
import com.belvelix.realtor.type.RmnRequestTourInput

import kotlinx.coroutines.flow.Flow

interface RequestTourRepository {
    
    fun requestTour(input: RmnRequestTourInput): Flow<ApiResponse<RequestTourResponse>>
    
    /**
     * Cancellation carries no payload, so success or failure is read only from the ApiResponse
     * wrapper, never from its Unit body.
     */
    fun cancelTourRequest(input: RmnCancelTourRequestInput): Flow<ApiResponse<Unit>>
    
    fun observeTourState(): Flow<TourState>
    
    fun getTourRequestStatus(propertyId: String): Flow<TourRequestStatus>
    
    fun observeTourRequests(): Flow<Map<String, TourRequestStatus>>
    
    fun clearTourRequest(propertyId: String): Flow<Unit>
}
