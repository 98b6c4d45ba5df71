package com.belvelix.foundation.analytics

import android.content.Context
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends tracking events to New Relic, Firebase or both, and times named traces, which New Relic
 * receives as metrics in the trace group's category.
 */
@Singleton
open class RDCTrackerManager @Inject constructor(@ApplicationContext private val context: Context) {

    private val firebase: AnalyticsTracker by lazy { FirebaseImpl(context) }

    /** Start time and group of each running trace, by trace name. */
    private val traces = ConcurrentHashMap<String, Pair<Long, DevAnalyticGroup>>()

    init {
        current = this
    }

    open fun logEvent(event: TrackingEvent, destination: TrackingDestination = TrackingDestination.NEW_RELIC) {
        if (destination != TrackingDestination.FIREBASE) {
            logToNewRelic(event)
        }
        if (destination != TrackingDestination.NEW_RELIC) {
            firebase.trackEvent(event)
        }
    }

    open fun setUserId(userId: String) {
        NewRelic.setUserId(userId)
        firebase.setUserId(userId)
    }

    /**
     * Starting a trace again under the same name restarts its clock.
     */
    open fun startTrace(traceName: String, group: DevAnalyticGroup) {
        traces[traceName] = System.currentTimeMillis() to group
    }

    /**
     * Records the milliseconds since startTrace; a trace that was never started records nothing.
     */
    open fun stopTrace(traceName: String) {
        traces.remove(traceName)?.let { (startTime, group) ->
            NewRelic.recordMetric(traceName, group.name, (System.currentTimeMillis() - startTime).toDouble())
        }
    }

    open fun cancelTrace(traceName: String) {
        traces.remove(traceName)
    }

    private fun logToNewRelic(event: TrackingEvent) {
        when (event) {
            is TrackingEvent.Custom ->
                NewRelic.recordCustomEvent(event.group.name, event.action.name, event.attributes.orEmpty())
            is TrackingEvent.BreadCrumb ->
                NewRelic.recordBreadcrumb(event.name, event.attributes.orEmpty())
            is TrackingEvent.HandledException ->
                NewRelic.recordHandledException(
                    event.throwable,
                    event.attributes + listOfNotNull(
                        event.action?.let { "action" to it.name },
                        "group" to event.group.name,
                        "severity" to event.severity.name,
                    ),
                )
            is TrackingEvent.TrackMetric ->
                NewRelic.recordMetric(event.traceAction.name, event.group.name, event.value)
            is TrackingEvent.UserSession ->
                NewRelic.setAttribute(event.key, event.value)
        }
    }

    companion object {
        /** The instance the application built, for RealtorLog.logException. */
        @Volatile
        internal var current: RDCTrackerManager? = null
    }
}
