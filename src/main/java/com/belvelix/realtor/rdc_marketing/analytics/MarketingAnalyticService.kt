/*
 * Marketing analytics contract that offers a start call and logs one marketing event per call.
 */
package com.belvelix.realtor.rdc_marketing.analytics

import com.belvelix.realtor.rdc_marketing.analytics.model.MarketingEvent

interface MarketingAnalyticService {

    fun start()
    fun logEvent(marketingEvent: MarketingEvent)
}
