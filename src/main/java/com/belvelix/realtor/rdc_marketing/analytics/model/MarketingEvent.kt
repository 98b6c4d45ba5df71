/*
 * Describes a named marketing event with optional properties and rejects blank names when it is
 * built.
 */
package com.belvelix.realtor.rdc_marketing.analytics.model

data class MarketingEvent(
    val eventName: String,
    val properties: Map<String, Any>? = null
) {
    init {
        // A name such as " " throws IllegalArgumentException.
        require(eventName.isNotBlank()) { "eventName must be non-blank" }
    }
}
