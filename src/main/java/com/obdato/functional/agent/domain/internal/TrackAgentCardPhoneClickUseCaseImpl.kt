/*
 * Records a tap on an agent card's phone action as an analytics event that is not an impression.
 * It maps the property status to an analytics context, then for each context it builds the link
 * name from the context's prefix and tracks the event. Through flatMapLatest, a newer context
 * cancels tracking still running for an older one.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackAgentCardPhoneClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

/**
 * Implementation of TrackAgentCardPhoneClickUseCase
 *
 * Tracks an agent card phone click with a link name built from the property context
 */
class TrackAgentCardPhoneClickUseCaseImpl @Inject constructor(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase
) : TrackAgentCardPhoneClickUseCase {

    /**
     * Nothing is tracked until a caller collects the returned flow.
     */
    override fun trackAgentCardPhoneClick(
        propertyStatus: PropertyStatus,
        listingId: String
    ): Flow<Unit> {
        // For example, prefix "p" gives link name "p:agent_card:phone", sent with the given
        // listing id.
        return getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(propertyStatus)
            .flatMapLatest { context ->
                // Fire custom event with property-based link name
                trackRmnAnalyticsUseCase.trackAnalytics(
                    analyticsData = AnalyticsData(
                        linkName = "${context.linkNamePrefix}:agent_card:phone",
                        listingId = listingId,
                        action = Action.RMN_LDP_PHONE_AGENT_CARD_CLICK,
                        isImpression = false
                    )
                )
            }
    }
}
