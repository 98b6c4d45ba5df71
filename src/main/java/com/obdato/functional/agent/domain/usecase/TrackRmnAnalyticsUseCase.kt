package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.AnalyticsData
import kotlinx.coroutines.flow.Flow

/**
 * One AnalyticsData value carries the whole event; no other input is taken.
 */
interface TrackRmnAnalyticsUseCase {
    /**
     * Tracks an RMN analytics event.
     *
     * @param analyticsData The analytics data for the event
     * @return Flow of the tracking
     */
    fun trackAnalytics(analyticsData: AnalyticsData): Flow<Unit>
}
