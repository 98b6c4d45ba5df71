package com.obdato.functional.agent.domain.model

/**
 * Data model for zen message data.
 */
data class ZenMessageData(
    val type: String,
    val listingId: String? = null,
    val propertyId: String? = null,
    val url: String? = null,
    val tourId: String? = null,
    val groupId: String? = null,
    val savedFilterId: String? = null,
    val name: String? = null,
    val payload: AnalyticsData? = null
)
