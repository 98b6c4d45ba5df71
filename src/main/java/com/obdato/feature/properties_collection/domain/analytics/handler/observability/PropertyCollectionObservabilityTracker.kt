/*
 * Turns each property collection event into a New Relic custom event under the properties
 * collection group. Every public method builds an attribute map with propertyId, falling back to
 * an empty string when the card has none, and a searchRank, then hands it to the private send
 * helper.
 */
package com.obdato.feature.properties_collection.domain.analytics.handler.observability

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.ContactAgentEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.SelectPropertyEvent
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent
import javax.inject.Inject

/**
 * Internal collaborator for the observability domain. Emits New Relic Custom events via
 * RDCTrackerManager.
 */
class PropertyCollectionObservabilityTracker @Inject constructor(
    private val trackerManager: RDCTrackerManager,
) {
    /**
     * Single exit point: every event goes only to New Relic with a fixed group, so callers choose
     * just the action and attributes.
     */
    private fun send(
        action: Action,
        attributes: Map<String, Any>,
    ) {
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = action,
                attributes = attributes,
                group = DevAnalyticGroup.PROPERTIES_COLLECTION,
            ),
            TrackingDestination.NEW_RELIC,
        )
    }

    /**
     * Reported as the modular lead form CTA action; searchRank is the raw index, so index 0 is
     * sent as 0.
     */
    fun trackContactAgent(event: ContactAgentEvent) {
        send(
            action = Action.MODULAR_LEAD_FORM_CTA,
            attributes = mapOf(
                "propertyId" to (event.property.propertyId ?: ""),
                "searchRank" to event.index,
            ),
        )
    }

    fun trackSelectProperty(event: SelectPropertyEvent) {
        send(
            action = Action.CLICK_LISTING_CARD,
            attributes = mapOf(
                "propertyId" to (event.property.propertyId ?: ""),
                "searchRank" to event.index,
            ),
        )
    }

    fun trackToggleSaveProperty(event: ToggleSavePropertyEvent) {
        // searchRank here is index plus one, so index 0 is sent as 1; saveAction and
        // savedListingResult encode the two booleans as fixed strings.
        val attributes = mutableMapOf<String, Any>(
            "propertyId" to (event.property.propertyId ?: ""),
            "searchRank" to event.index + 1,
            "saveItem" to "listing",
            "saveAction" to if (event.isSaveAction) {
                "properties_collection:thumbnail_heart_click:save"
            } else {
                "properties_collection:thumbnail_heart_click:unsave"
            },
            "savedListingResult" to if (event.isSaveSuccess) "success" else "failure",
        )
        // errorDescription is added only when an error message exists, which is why the map is
        // mutable.
        event.errorMessage?.let { attributes["errorDescription"] = it }
        send(
            action = Action.SAVED_LISTING,
            attributes = attributes,
        )
    }

    companion object
}
