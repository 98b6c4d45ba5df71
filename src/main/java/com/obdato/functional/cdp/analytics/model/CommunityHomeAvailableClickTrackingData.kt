/*
 * Carries one click event's fields; only linkName lacks a default value.
 */
package com.obdato.functional.cdp.analytics.model

data class CommunityHomeAvailableClickTrackingData(
    val linkName: String,
    val propertyId: String = "",
    val listingId: String? = null,
    val position: String? = null,
)
