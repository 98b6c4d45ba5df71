package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.model.ChatSource

import kotlinx.coroutines.flow.Flow

/**
 * Use case for tracking chat modal impression interactions.
 */
interface TrackChatModalImpressionUseCase {
    /**
     * Track chat modal impression for analytics
     * @param propertyStatus The property status
     * @param source The chat source
     * @param listingId The listing ID for context
     * @param modalTriggerOverride Override for modalTrigger, or null
     * @return Flow<Unit> confirming the action was processed
     */
    fun trackChatModalImpression(
        propertyStatus: PropertyStatus?,
        source: ChatSource,
        listingId: String?,
        modalTriggerOverride: String?
    ): Flow<Unit>
}
