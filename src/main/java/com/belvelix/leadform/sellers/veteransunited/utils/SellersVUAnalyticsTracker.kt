/*
 * Contract for sending one seller analytics event, implemented by SellersVUAnalyticsTrackerImpl.
 */
package com.belvelix.leadform.sellers.veteransunited.utils

import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVUAnalyticsEvent

internal interface SellersVUAnalyticsTracker {
    fun trackEvent(event: SellersVUAnalyticsEvent)
}
