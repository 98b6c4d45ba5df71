/*
 * Analytics event whose name must not be blank; properties are optional and may be null.
 */
package com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.model

public data class MarketingEvent(
    val eventName: String,
    val properties: Map<String, Any>? = null,
) {
    init {
        require(eventName.isNotBlank()) { "eventName must be non-blank" }
    }
}
