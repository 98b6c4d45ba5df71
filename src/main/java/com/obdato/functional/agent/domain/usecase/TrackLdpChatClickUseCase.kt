package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

/**
 * Use case for tracking LDP chat click interactions.
 */
interface TrackLdpChatClickUseCase {
    /**
     * Track LDP chat click for analytics
     * @param propertyStatus The property status
     * @return Flow<Unit> confirming the action was processed
     */
    fun trackLdpChatClick(propertyStatus: PropertyStatus): Flow<Unit>
}
