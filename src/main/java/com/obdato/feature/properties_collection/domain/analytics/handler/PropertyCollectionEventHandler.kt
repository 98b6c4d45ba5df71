/*
 * Contract for one destination that receives every fanned-out property collection event.
 */
package com.obdato.feature.properties_collection.domain.analytics.handler

fun interface PropertyCollectionEventHandler {
    fun handle(event: PropertyCollectionAnalyticsEvent)
}
