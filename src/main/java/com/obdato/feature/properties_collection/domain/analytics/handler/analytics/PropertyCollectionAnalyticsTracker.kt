/*
 * Builds and sends a legacy click-listing-card event for a selected property.
 */
package com.obdato.feature.properties_collection.domain.analytics.handler.analytics

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent.SelectPropertyEvent
import javax.inject.Inject

/**
 * Sends legacy analytics events for the properties collection.
 */
class PropertyCollectionAnalyticsTracker @Inject constructor() {
    fun trackSelectProperty(event: SelectPropertyEvent) {
        val builder = AnalyticEventBuilder()
        // A missing property id is sent as an empty string, and the search rank is the event's
        // index as given, turned into text with no offset.
        builder.setPropertyId(event.property.propertyId.orEmpty())
        builder.put(Action.Extras.SEARCH_RANK, event.index.toString())
        builder.setAction(Action.CLICK_LISTING_CARD).send()
    }
}
