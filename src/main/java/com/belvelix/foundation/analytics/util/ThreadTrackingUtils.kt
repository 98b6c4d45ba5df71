/*
 * Logs a custom analytics event only when the calling thread counts as the main thread, and does
 * nothing on any other thread. The extension checks the current thread by name, merges the tag
 * with the caller's attributes, and passes the result to logEvent with the chosen destination.
 */
package com.belvelix.foundation.analytics.util

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action

fun RDCTrackerManager.trackOnMainThread(
    tag: String,
    action: Action = Action.ILLEGAL_MAIN_THREAD_USAGE,
    devAnalyticGroup: DevAnalyticGroup = DevAnalyticGroup.GENERAL,
    attributes: Map<String, Any?> = emptyMap(),
    trackingDestination: TrackingDestination = TrackingDestination.NEW_RELIC,
    isThrowOnDebugBuildEnabled: Boolean = true,
) {
    val currentThread = Thread.currentThread()
    val isOnMainThread = currentThread.isMainThread()

    if (isOnMainThread) {
        val fullAttributes =
            buildMap {
                put("tag", tag)
                // Null values are dropped. Caller keys are added after "tag", so a caller key
                // named "tag" replaces the tag parameter.
                attributes.forEach { (key, value) -> if (value != null) put(key, value) }
            }

        logEvent(
            TrackingEvent.Custom(
                action = action,
                attributes = fullAttributes,
                group = devAnalyticGroup,
            ),
            trackingDestination,
        )
    }
}

/**
 * Matches only on a case-insensitive name prefix, so both "main" and "Main-2" count as main.
 */
private fun Thread.isMainThread(): Boolean = name.startsWith("main", ignoreCase = true)
