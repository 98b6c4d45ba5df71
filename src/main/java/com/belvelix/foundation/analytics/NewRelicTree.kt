package com.belvelix.foundation.analytics

import timber.log.Timber

/**
 * A Timber tree that leaves each log line in New Relic as a breadcrumb, with its priority and tag,
 * so that a later handled exception or crash shows what led to it.
 */
class NewRelicTree(private val trackerManager: RDCTrackerManager) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        trackerManager.logEvent(
            TrackingEvent.BreadCrumb(message, mapOf("priority" to priority, "tag" to tag.orEmpty())),
            TrackingDestination.NEW_RELIC,
        )
    }
}
