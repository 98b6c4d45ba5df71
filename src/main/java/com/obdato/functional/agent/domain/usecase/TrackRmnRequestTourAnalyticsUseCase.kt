package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.presentation.model.TimeframeOption
import kotlinx.coroutines.flow.Flow

/**
 * The same listing and timeframe can log different events, because the property status picks which
 * event is tracked.
 */
interface TrackRmnRequestTourAnalyticsUseCase {
    /**
     * Tracks RMN RequestTour analytics events.
     *
     * @param propertyStatus The property status determining event type
     * @param listingId The listing ID for tracking
     * @param timeframe The selected timeframe
     */
    fun trackRequestTourAnalytics(propertyStatus: PropertyStatus?, listingId: String, timeframe: TimeframeOption): Flow<*>
}
