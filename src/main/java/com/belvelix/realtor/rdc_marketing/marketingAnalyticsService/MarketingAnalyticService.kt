/*
 * Contract for a marketing analytics sink, with a start step and a logEvent call.
 */
package com.belvelix.realtor.rdc_marketing.marketingAnalyticsService

import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.model.MarketingEvent

public interface MarketingAnalyticService {
    public fun start()

    public fun logEvent(marketingEvent: MarketingEvent)
}
