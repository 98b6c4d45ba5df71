/*
 * Forwards analytics events to the direct-send client, which is set up once in the constructor
 * with the visitor id and the opt-out flag. Each dispatched event goes either to page tracking or
 * to event tracking. Any exception the client throws is caught and reported to New Relic, so it
 * does not propagate.
 */
package com.belvelix.analytics.segment

import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher
import com.belvelix.analytics.model.Event
import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.domain.rdcdirectsend.model.Environment
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action

class DirectSendDispatcher(
    private val directSend: RDCDirectSend,
    private val trackerManager: RDCTrackerManager,
    isUserDataTrackingOptedOut: Boolean,
    trackingVisitorId: String
) :
    AnalyticsEventDispatcher {
    init {
        // Runs on construction, so the client is initialized before any dispatch call; doNotTrack
        // follows the user's opt-out choice.
        directSend.initialize(
            id = "example-android",
            trackingId = trackingVisitorId,
            environment = Environment.PRODUCTION,
            doNotTrack = isUserDataTrackingOptedOut,
            graphqlAlly = false
        )
    }

    override fun dispatch(event: Event) {
        // The same combined payload is sent to the client and is also attached to the failure
        // report.
        val payload = event.extras + event.trackingParams
        try {
            when {
                // Page views are tracked by page name; every other event is tracked by event name.
                event.isPageView ->
                    directSend.trackPage(event.pageName, payload)

                else ->
                    directSend.trackEvent(event.eventName, payload)
            }

        } catch (exception: Exception) {
            // Tracking failures are caught here, so the caller of dispatch never sees them; the
            // event and page names are stored as strings next to the payload.
            trackerManager.track(
                TrackingEvent.HandledException(
                    Action.DIRECT_SEND_TRACKING_FAILURE, exception,
                    mapOf(
                        "event_name" to event.eventName.toString(),
                        "page_name" to event.pageName.toString(),
                        "event_body" to payload
                    ),
                    DevAnalyticGroup.GENERAL,
                    SeverityLevel.MAJOR,
                ),
                TrackingDestination.NEW_RELIC
            )
        }
    }
}
