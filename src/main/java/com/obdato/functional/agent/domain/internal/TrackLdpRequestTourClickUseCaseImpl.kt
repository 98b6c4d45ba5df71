/*
 * Reports a request-tour click in the persistent footer of a listing page. The property status
 * picks an analytics context, whose prefix forms the link name. Each context emitted leads to one
 * tracking call, and that call's emissions become this Flow<Unit>.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackLdpRequestTourClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class TrackLdpRequestTourClickUseCaseImpl(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase,
) : TrackLdpRequestTourClickUseCase {

    override fun trackLdpRequestTourClick(propertyStatus: PropertyStatus): Flow<Unit> {
        // transformLatest drops tracking for an earlier context once a newer one arrives. A prefix
        // "p" yields "p:persistent_footer:request_tour", and no listing id is passed.
        return getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(propertyStatus)
            .transformLatest { analyticsContext ->
                val analyticsData = AnalyticsData(
                    linkName = "${analyticsContext.linkNamePrefix}:persistent_footer:request_tour",
                    action = Action.CLICKED_ON_REQUEST_TOUR_IN_LDP,
                    isImpression = false,
                )

                // Forwards every emission of the tracking flow.
                emitAll(trackRmnAnalyticsUseCase.trackAnalytics(analyticsData))
            }
    }
}
