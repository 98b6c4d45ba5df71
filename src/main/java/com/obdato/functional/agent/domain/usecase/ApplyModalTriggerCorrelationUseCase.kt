package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.AnalyticsData

import kotlinx.coroutines.flow.Flow

/**
 * Use case for applying modal trigger correlation to analytics data.
 */
interface ApplyModalTriggerCorrelationUseCase {
    /**
     * @param eventName the name of the analytics event
     * @param analyticsData the original analytics data
     * @return Flow<AnalyticsData> the analytics data with modal trigger information applied
     */
    fun applyModalTriggerCorrelation(
        eventName: String,
        analyticsData: AnalyticsData
    ): Flow<AnalyticsData>
}
