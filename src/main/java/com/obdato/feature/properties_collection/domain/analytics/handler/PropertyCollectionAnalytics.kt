package com.obdato.feature.properties_collection.domain.analytics.handler

/**
 * Public collaborator for emitting all properties collection analytics.
 * Owns handler isolation, fan-out, and handler-failure reporting.
 */
fun interface PropertyCollectionAnalytics {
    /**
     * Every registered handler receives the event passed here.
     */
    fun track(event: PropertyCollectionAnalyticsEvent)
}
