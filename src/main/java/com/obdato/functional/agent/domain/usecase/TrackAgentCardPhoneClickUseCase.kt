package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

/**
 * Use case for tracking agent card phone click interactions.
 */
interface TrackAgentCardPhoneClickUseCase {
    /**
     * Track agent card phone click for analytics
     * @param propertyStatus The property status
     * @param listingId The listing ID for context
     * @return Flow<Unit> confirming the action was processed
     */
    fun trackAgentCardPhoneClick(propertyStatus: PropertyStatus, listingId: String): Flow<Unit>
}
