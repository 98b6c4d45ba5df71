/*
 * Sends a call-agent CTA analytics event that carries the caller-supplied link name unchanged.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.usecase.TrackSuppressedCallAgentClickUseCase
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

class TrackSuppressedCallAgentClickUseCaseImpl : TrackSuppressedCallAgentClickUseCase {
    override fun invoke(linkName: String) {
        AnalyticEventBuilder()
            .setAction(Action.LDP_CTA_CALL_AGENT)
            .setLinkName(linkName)
            .send()
    }

}
