/*
 * Contract for sending events, setting a nullable user id, and starting, stopping or discarding
 * named traces.
 */
package com.belvelix.foundation.analytics

interface Tracker {
	fun trackEvent(event: TrackingEvent)

	fun setUserId(userId: String?)

	fun startTrace(traceName: String, group: DevAnalyticGroup)

	fun stopTrace(traceName: String)

	fun discardTrace(traceName: String)
}
