/*
 * Turns a surroundings card impression into a legacy analytics event and sends it right away.
 */
package com.belvelix.ldplib.utils

import com.belvelix.ldplib.models.LdpSurroundingsCardImpression
import com.belvelix.legacyAnalytics.AnalyticEventBuilder

class SurroundingsCardAnalyticsTrackerImpl : SurroundingsCardAnalyticsTracker {
    private fun createEventBuilder(): AnalyticEventBuilder {
        return AnalyticEventBuilder()
    }

    override fun track(event: LdpSurroundingsCardImpression) {
        // Each call builds a fresh builder, so no settings carry over between sends.
        createEventBuilder()
            .setAction(event.action)
            .setDynamicElements(event.dynamicElements)
            .send()
    }
}
