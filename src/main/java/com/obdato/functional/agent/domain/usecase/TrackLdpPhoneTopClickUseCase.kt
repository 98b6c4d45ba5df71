package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

/**
 * Use case for tracking LDP phone top click interactions.
 */
interface TrackLdpPhoneTopClickUseCase {
    /**
     * Track LDP phone top click for analytics
     * @param propertyStatus The property status
     * @param listingId The listing ID for context
     * @return Flow<Unit> confirming the action was processed
     */
    fun trackLdpPhoneTopClick(propertyStatus: PropertyStatus, listingId: String): Flow<Unit>
}
