/*
 * Bundles the optional fields that describe one analytics event, such as link, modal, listing,
 * page and extra key-value data.
 */
package com.obdato.functional.agent.domain.model

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Each field defaults to null, and isImpression to false, so callers pass only what applies.
 */
data class AnalyticsData(
    val linkName: String? = null,
    val modalName: String? = null,
    val modalTrigger: String? = null,
    val listingId: String? = null,
    val action: Action? = null,
    val isImpression: Boolean = false,
    val siteSection: String? = null,
    val pageType: String? = null,
    val additionalData: Map<String, String>? = null,
    val sortBy: String? = null,
    val searchId: String? = null
)
