/*
 * Fans each event out to every injected PropertyCollectionEventHandler, calling them synchronously
 * in the iteration order of the injected set. A handler that throws is reported to New Relic as a
 * major handled exception tagged with its class name, and nothing propagates to the caller of
 * track.
 */
package com.obdato.feature.properties_collection.domain.analytics.handler

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import javax.inject.Inject

class PropertyCollectionAnalyticsImpl @Inject constructor(
    private val eventHandlers: Set<@JvmSuppressWildcards PropertyCollectionEventHandler>,
    private val trackerManager: RDCTrackerManager,
) : PropertyCollectionAnalytics {
    override fun track(event: PropertyCollectionAnalyticsEvent) {
        eventHandlers.forEach { safeHandle(it, event) }
    }

    private fun safeHandle(
        handler: PropertyCollectionEventHandler,
        event: PropertyCollectionAnalyticsEvent,
    ) {
        // runCatching wraps each handler separately, so one failure never stops the loop in track
        // from reaching the remaining handlers.
        runCatching { handler.handle(event) }.onFailure { reportHandlerFailure(handler, it) }
    }

    private fun reportHandlerFailure(
        handler: PropertyCollectionEventHandler,
        error: Throwable,
    ) {
        // simpleName is null for anonymous classes, and toString then sends the literal text null
        // as handlerName.
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = mapOf(
                    "handlerName" to handler::class.simpleName.toString(),
                    "action" to "property_collection_analytics_handler_failure"
                ),
                group = DevAnalyticGroup.HOMES,
                severity = SeverityLevel.MAJOR,
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    companion object
}
