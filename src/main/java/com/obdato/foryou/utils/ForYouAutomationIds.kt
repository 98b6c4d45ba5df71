/*
 * Builds the automation id strings for the feed sections. Listing-update ids come from a function
 * that fills in a card index. The neighborhood, news and recent-searches ids come from shared base
 * providers, each given its own prefix.
 */
package com.obdato.foryou.utils

import com.belvelix.realtor.common.ui.utils.BaseAutomationIdsProvider

object ForYouAutomationIds {

    object ListingUpdatesSection {
        fun automationIds(index: Int?): Map<String, String> {
            // Index 3 gives the suffix "_3" and the card id "rmn_feed_listing_updates_card_3". A
            // null index removes the placeholder and its underscore, giving
            // "rmn_feed_listing_updates_card". Only the indexed card key changes; the other ids
            // stay fixed.
            val indexSuffix = if (index != null) "_%1\$d".format(index) else ""
            return mapOf(
                "listing_card_INDEX" to "rmn_feed_listing_updates_card_<index>".replace("_<index>", indexSuffix),
                "listing_card_image" to "rmn_feed_listing_updates_card_image",
                "listing_card_price" to "rmn_feed_listing_updates_card_price",
                "listing_card_price_adjustment" to "rmn_feed_listing_updates_card_price_adjustment",
                "listing_card_details" to "rmn_feed_listing_updates_card_details",
                "listing_card_address" to "rmn_feed_listing_updates_card_address",
                "listing_card_city_state" to "rmn_feed_listing_updates_card_city_postal_code"
            )
        }
    }

    object NeighborhoodSection : BaseAutomationIdsProvider.BaseNeighborhoodSection(
        "rmn_feed_neighborhoods",
    )

    object NewsAndInsightsSection : BaseAutomationIdsProvider.BaseNewsAndInsightsSection(
        "rmn_feed_news",
    )

    object RecentSearchesSection : BaseAutomationIdsProvider.BaseRecentSearchesSection(
        "rmn_feed_recent_searches",
    )
}
