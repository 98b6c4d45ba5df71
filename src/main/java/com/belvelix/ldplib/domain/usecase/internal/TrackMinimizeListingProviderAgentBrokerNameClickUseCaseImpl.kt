/*
 * Sends a click event when the agent or broker name in the minimized listing provider card is
 * tapped. The event records the property status as the site section and the additional-info
 * position.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.usecase.TrackMinimizeListingProviderAgentBrokerNameClickUseCase
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class TrackMinimizeListingProviderAgentBrokerNameClickUseCaseImpl :
    TrackMinimizeListingProviderAgentBrokerNameClickUseCase {
    override fun trackAgentBrokerNameClick(
        propertyStatus: PropertyStatus,
        isAgentLink: Boolean,
    ) {
        // isAgentLink chooses the click action: true records an agent profile link and false
        // records a broker link. The tracked Action is the same in both cases.
        val clickAction = if (isAgentLink) ClickAction.AGENT_PROFILE_LINK else ClickAction.BROKER_LINK
        AnalyticEventBuilder()
            .setAction(Action.AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setPosition(ClickPosition.ADDITIONAL_INFO.value)
            .setClickAction(clickAction.value)
            .send()
    }
}
