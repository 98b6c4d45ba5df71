/*
 * Translates a named analytics event into tracking data and forwards it to the tracking use case,
 * returning that use case's flow. When the mapper gives null for the event, nothing is tracked and
 * a single-Unit flow is returned, so collectors still receive one value and complete.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.internal.mapper.ZenAnalyticsMapper
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.HandleZenAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class HandleZenAnalyticsUseCaseImpl @Inject constructor(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val mapper: ZenAnalyticsMapper,
) : HandleZenAnalyticsUseCase {
    override fun handleZenAnalytics(
        name: String,
        analyticsData: AnalyticsData,
    ): Flow<Unit> {
        val rmnAnalyticsData = mapper.mapZenEvent(name, analyticsData)
        return if (rmnAnalyticsData != null) {
            trackRmnAnalyticsUseCase.trackAnalytics(rmnAnalyticsData)
        } else {
            flowOf(Unit)
        }
    }
}
