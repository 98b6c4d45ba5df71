/*
 * Fans each dispatched search analytics event out to every injected EventHandler, one after
 * another and synchronously, in the set's iteration order. A handler that throws is caught, and
 * the error is logged to the tracker manager as a handled exception, so the remaining handlers
 * still run and dispatch never throws. saveGlobal only forwards the new global state to the
 * repository and reaches no handler.
 */
package com.obdato.functional.search_business.domain.events.handler

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import javax.inject.Inject

class SearchAnalyticsImpl @Inject constructor(
    private val eventHandlers: Set<@JvmSuppressWildcards EventHandler>,
    private val globalRepository: SearchAnalyticsGlobalRepository,
    private val trackerManager: RDCTrackerManager,
) : SearchAnalytics {
    companion object {}

    override fun saveGlobal(searchAnalyticsGlobal: SearchAnalyticsGlobal) {
        globalRepository.saveGlobal(searchAnalyticsGlobal)
    }

    override fun dispatch(event: SearchAnalyticsEvent) {
        // With an empty handler set this does nothing.
        eventHandlers.forEach { dispatchToHandler(it, event) }
    }

    // A failing handler is reported and does not stop the remaining handlers.
    private fun dispatchToHandler(
        handler: EventHandler,
        event: SearchAnalyticsEvent,
    ) {
        // runCatching catches every Throwable, Errors included, so none of them propagate out of
        // dispatch.
        runCatching { handler.handle(event) }
            .onFailure { exception -> reportHandlerFailure(handler, exception) }
    }

    private fun reportHandlerFailure(
        handler: EventHandler,
        error: Throwable,
    ) {
        // simpleName is null for anonymous or lambda handlers, and toString() then records the
        // text "null".
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.SEARCH_ANALYTICS_HANDLER_FAILURE,
                throwable = error,
                attributes =
                    mapOf(
                        "handlerName" to handler::class.simpleName.toString(),
                    ),
                group = DevAnalyticGroup.SEARCH,
                severity = SeverityLevel.MAJOR,
            ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }
}
