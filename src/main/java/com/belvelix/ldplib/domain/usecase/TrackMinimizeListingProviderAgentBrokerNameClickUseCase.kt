package com.belvelix.ldplib.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * One method covers both agent and broker clicks, told apart by isAgentLink and propertyStatus.
 */
interface TrackMinimizeListingProviderAgentBrokerNameClickUseCase {
    /**
     * Track the click event when agent/broker name is clicked
     * @param propertyStatus The current status of the property
     * @param isAgentLink Whether this click is from the agent name/link (true) or broker name/link (false)
     */
    fun trackAgentBrokerNameClick(propertyStatus: PropertyStatus, isAgentLink: Boolean)
}
