/*
 * Adapts fanned-out events to the legacy analytics tracker. Only property selection is forwarded;
 * contact agent and save toggle events are ignored by this handler.
 */
package com.obdato.feature.properties_collection.domain.analytics.handler.analytics

import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.ContactAgentEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.SelectPropertyEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionEventHandler
import javax.inject.Inject

class PropertyCollectionAnalyticsManager @Inject constructor(
    private val tracker: PropertyCollectionAnalyticsTracker,
) : PropertyCollectionEventHandler {
    override fun handle(event: PropertyCollectionAnalyticsEvent) {
        // Contact and save events are listed as explicit no-ops rather than an else branch, so
        // adding an event subtype makes the compiler flag this when until it is handled.
        when (event) {
            is SelectPropertyEvent -> tracker.trackSelectProperty(event)
            is ContactAgentEvent, is ToggleSavePropertyEvent -> Unit
        }
    }
}
