/*
 * Builds maps that pair fixed keys with automation id values for sections of the discover screen.
 * The latest-updates map is built fresh on each call, and only its card entry depends on the card
 * index. The media map is rebuilt on every property read. The remaining three sections pass their
 * id prefix to shared base providers.
 */
package com.belvelix.discover.util

import com.belvelix.realtor.common.ui.utils.BaseAutomationIdsProvider

object DiscoverAutomationIds {
    object LatestUpdatesSection  {
        /**
         * Returns a new mutable map on each call. Every card gets the same tag, image, details,
         * price and address values, so only the card entry tells cards apart.
         */
        fun getCardAutomationIds(index: Int?) = mutableMapOf<String, String>().apply {
            // For index 3 the suffix is "_3". A null index gives an empty suffix.
            val idSuffix = index?.let { "_%1\$d".format(it) } ?: ""
            // Replaces the "_<index>" placeholder, so index 3 gives
            // "discover_latest_updates_card_3" and null gives "discover_latest_updates_card".
            put(LATEST_UPDATES_CARD_INDEX_ID, "discover_latest_updates_card_<index>".replace(INDEX_ID, idSuffix))
            put(LATEST_UPDATES_CARD_NEW_ID, "discover_latest_updates_card_new_tag")
            put(LATEST_UPDATES_CARD_VIEWED_ID, "discover_latest_updates_card_viewed_tag")
            put(LATEST_UPDATES_CARD_PRICE_REDUCED_ID, "discover_latest_updates_card_price_reduced_tag")
            put(LATEST_UPDATES_CARD_OPEN_HOUSE_ID, "discover_latest_updates_card_open_house_tag")
            put(LATEST_UPDATES_CARD_IMAGE_ID, "discover_latest_updates_card_image")
            put(LATEST_UPDATES_CARD_DETAILS_ID, "discover_latest_updates_card_details")
            put(LATEST_UPDATES_CARD_PRICE_ID, "discover_latest_updates_card_price")
            put(LATEST_UPDATES_CARD_ADDRESS_ID, "discover_latest_updates_card_address")
        }

        /**
         * Must match the placeholder text in the card template exactly, or the replace leaves the
         * template unchanged.
         */
        private const val INDEX_ID = "_<index>"

        private const val LATEST_UPDATES_CARD_INDEX_ID = "LATEST_UPDATES_CARD_INDEX_ID"
        private const val LATEST_UPDATES_CARD_NEW_ID = "LATEST_UPDATES_CARD_NEW_ID"
        private const val LATEST_UPDATES_CARD_VIEWED_ID = "LATEST_UPDATES_CARD_VIEWED_ID"
        private const val LATEST_UPDATES_CARD_PRICE_REDUCED_ID = "LATEST_UPDATES_CARD_PRICE_REDUCED_ID"
        private const val LATEST_UPDATES_CARD_OPEN_HOUSE_ID = "LATEST_UPDATES_CARD_OPEN_HOUSE_ID"
        private const val LATEST_UPDATES_CARD_IMAGE_ID = "LATEST_UPDATES_CARD_IMAGE_ID"
        private const val LATEST_UPDATES_CARD_DETAILS_ID = "LATEST_UPDATES_CARD_DETAILS_ID"
        private const val LATEST_UPDATES_CARD_PRICE_ID = "LATEST_UPDATES_CARD_PRICE_ID"
        private const val LATEST_UPDATES_CARD_ADDRESS_ID = "LATEST_UPDATES_CARD_ADDRESS_ID"
    }

    object DiscoverMediaSection {
        private const val DISCOVER_MEDIA_AD_LATEST_UPDATES_ID = "DISCOVER_MEDIA_AD_LATEST_UPDATES_ID"

        /**
         * The getter creates a new one-entry map on every access.
         */
        val automationIds: Map<String, String>
            get() =
                mapOf(
                    DISCOVER_MEDIA_AD_LATEST_UPDATES_ID to "discover_media_ad_latest_updates",
                )
    }

    /**
     * The string is the prefix handed to the base section for building its ids.
     */
    object RecentSearchesSection : BaseAutomationIdsProvider.BaseRecentSearchesSection("discover_recent_searches")

    object NeighborhoodSection : BaseAutomationIdsProvider.BaseNeighborhoodSection("discover_neighborhoods")

    object DiscoverNewsAndInsightsSection : BaseAutomationIdsProvider.BaseNewsAndInsightsSection("discover_news")

}
