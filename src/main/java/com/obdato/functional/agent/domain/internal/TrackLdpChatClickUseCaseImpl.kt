package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackLdpChatClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Implementation of TrackLdpChatClickUseCase
 *
 * Tracks a chat click from the LDP persistent footer with a link name built from the property context
 */
class TrackLdpChatClickUseCaseImpl(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase
) : TrackLdpChatClickUseCase {

    override fun trackLdpChatClick(propertyStatus: PropertyStatus): Flow<Unit> {
        // flatMapLatest drops tracking for an older context once a newer one is emitted. Prefix
        // "p" gives "p:persistent_footer:chat", the same text the footer chat impression sends as
        // ean. Here it goes in linkName with no listing id.
        return getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(propertyStatus)
            .flatMapLatest { context ->
                // Fire custom event with property-based link name
                trackRmnAnalyticsUseCase.trackAnalytics(
                    analyticsData = AnalyticsData(
                        linkName = "${context.linkNamePrefix}:persistent_footer:chat",
                        action = Action.RMN_LDP_CHAT_CLICK
                    )
                )
            }
    }
}
