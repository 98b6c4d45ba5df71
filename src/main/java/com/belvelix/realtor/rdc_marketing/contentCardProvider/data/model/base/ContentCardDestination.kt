/*
 * Sealed set of destinations, each with a string name; DiscoverFeedDestination takes the
 * DISCOVER_FEED constant.
 */
package com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base

sealed class ContentCardDestination(
    val name: String
) {
    data object DiscoverFeedDestination : ContentCardDestination(name = DISCOVER_FEED)

    companion object {
        const val DISCOVER_FEED = "discover_feed"
    }
}
