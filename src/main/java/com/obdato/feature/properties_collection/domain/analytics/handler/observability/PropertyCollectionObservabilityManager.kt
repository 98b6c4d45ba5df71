/*
 * Forwards every property collection event to the matching observability tracker method, one
 * method per event type, so unlike the legacy analytics handler no event is dropped. It keeps no
 * state and relies on the fan-out in PropertyCollectionAnalyticsImpl to catch anything the tracker
 * throws.
 */
package com.obdato.feature.properties_collection.domain.analytics.handler.observability

import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.ContactAgentEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.SelectPropertyEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionEventHandler
import javax.inject.Inject

/**
 * Thin dispatcher for observability-side per-domain handling. Routes Select, Contact Agent
 * and Save to the observability tracker.
 */
class PropertyCollectionObservabilityManager @Inject constructor(
    private val tracker: PropertyCollectionObservabilityTracker,
) : PropertyCollectionEventHandler {
    override fun handle(event: PropertyCollectionAnalyticsEvent) {
        // The when has no else branch, so a new event subtype must be routed here before it
        // compiles cleanly.
        when (event) {
            is SelectPropertyEvent -> tracker.trackSelectProperty(event)
            is ContactAgentEvent -> tracker.trackContactAgent(event)
            is ToggleSavePropertyEvent -> tracker.trackToggleSaveProperty(event)
        }
    }
}
