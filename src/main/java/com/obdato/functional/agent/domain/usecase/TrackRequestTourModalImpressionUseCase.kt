package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.model.RequestTourSource
import kotlinx.coroutines.flow.Flow

/**
 * Every argument is non-nullable, so a caller without a listing ID cannot record the impression.
 */
interface TrackRequestTourModalImpressionUseCase {
    /**
     * Tracks modal impression analytics for the request tour modal.
     *
     * @param propertyStatus The property status
     * @param source The trigger source
     * @param listingId The listing ID for analytics tracking
     * @return Flow of the tracking
     */
    fun trackModalImpression(propertyStatus: PropertyStatus, source: RequestTourSource, listingId: String): Flow<*>
}
