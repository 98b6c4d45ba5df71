/*
 * Single-method contract that accepts a SellersAnalyticsBaseEvent; implementations decide
 * delivery.
 */
package com.belvelix.leadform.util

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent

interface SellersAnalyticsTracker {
    fun trackEvent(event : SellersAnalyticsBaseEvent)
}
