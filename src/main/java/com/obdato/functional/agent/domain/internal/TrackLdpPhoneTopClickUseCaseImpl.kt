/*
 * Reports a click on the top phone control of a listing. The property status is mapped to an
 * analytics context, and AnalyticsData is built from that context and the optional listing id.
 * Whatever the tracking call emits is passed on as this Flow<Unit>.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackLdpPhoneTopClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class TrackLdpPhoneTopClickUseCaseImpl(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase,
) : TrackLdpPhoneTopClickUseCase {

    override fun trackLdpPhoneTopClick(
        propertyStatus: PropertyStatus,
        listingId: String?,
    ): Flow<Unit> {
        // With transformLatest, a newer context cancels any tracking still running for an older
        // one. A context prefix "p" gives the link name "p:top:phone".
        return getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(propertyStatus)
            .transformLatest { analyticsContext ->
                val analyticsData = AnalyticsData(
                    linkName = "${analyticsContext.linkNamePrefix}:top:phone",
                    listingId = listingId,
                    action = Action.RMN_LDP_PHONE_TOP_CLICK,
                    isPageView = false,
                )

                // Relays each tracking emission downstream.
                emitAll(trackRmnAnalyticsUseCase.trackAnalytics(analyticsData))
            }
    }
}
