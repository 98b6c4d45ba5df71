package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

/**
 * Use case for tracking LDP request tour click interactions.
 */
interface TrackLdpRequestTourClickUseCase {
    /**
     * Track LDP request tour click for analytics
     * @param propertyStatus The property status
     * @return Flow<Unit> confirming the action was processed
     */
    fun trackLdpRequestTourClick(propertyStatus: PropertyStatus): Flow<Unit>
}
