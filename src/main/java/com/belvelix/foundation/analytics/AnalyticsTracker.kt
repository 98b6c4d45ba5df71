package com.belvelix.foundation.analytics

/**
 * One analytics service that RDCTrackerManager hands events to.
 */
interface AnalyticsTracker {
    fun trackEvent(event: TrackingEvent)

    fun setUserId(userId: String)
}
