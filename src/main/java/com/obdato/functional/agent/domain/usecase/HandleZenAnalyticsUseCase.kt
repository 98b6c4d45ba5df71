package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.AnalyticsData

import kotlinx.coroutines.flow.Flow

/**
 * Use case for handling zenAnalytics events.
 */
interface HandleZenAnalyticsUseCase {
    /**
     * Handle a zenAnalytics event.
     *
     * @param name the name of the analytics event
     * @param analyticsData the original analytics data
     * @return Flow<Unit> emitting once the event is handled
     */
    fun handleZenAnalytics(
        name: String,
        analyticsData: AnalyticsData
    ): Flow<Unit>
}
