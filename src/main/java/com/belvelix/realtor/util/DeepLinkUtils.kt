/*
 * Reports a deep link to New Relic as a custom startup event. The event carries the URL without
 * its query, the comma-joined names of the query parameters and the source. Parameter values are
 * never sent, only their keys.
 */
package com.belvelix.realtor.util

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

class DeepLinkUtils @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager,
) {

    fun logDeepLinkToNewRelic(
        deepLinkUrl: String,
        deepLinkSource: String,
    ) {
        rdcTrackerManager.logEvent(
            event = TrackingEvent.Custom(
                action = Action.DEEP_LINK_EVENT,
                attributes = mapOf(
                    DEEP_LINK_URL to removeQueryFromDeepLink(deepLinkUrl),
                    QUERY_PARAMS to formatDeepLinkQueryParams(deepLinkUrl),
                    DEEP_LINK_SOURCE to deepLinkSource,
                ),
                group = DevAnalyticGroup.STARTUP,
            ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }

    private fun formatDeepLinkQueryParams(url: String): String {
        // If the URL has no "?", the query is empty and "" is returned.
        val queryString = url.substringAfter("?", "")
        if (queryString.isEmpty()) return ""
        return queryString
            .split("&")
            .joinToString(",") { it.substringBefore("=") }
    }

    /**
     * A URL without "?" is returned whole.
     */
    private fun removeQueryFromDeepLink(url: String) = url.substringBefore("?")

    companion object {
        private const val DEEP_LINK_URL = "deepLinkURL"
        private const val QUERY_PARAMS = "queryParams"
        private const val DEEP_LINK_SOURCE = "deepLinkSource"
    }
}
