/*
 * Lists the feed sections that analytics reports on, each with the sectionName string sent as the
 * component name and used inside link and card names.
 */
package com.belvelix.discover.domain.manager.analytics

enum class DiscoverDynamicModule(val sectionName: String) {
    DISCOVER_FEED("discover_feed"),
    LATEST_UPDATES("latest_updates"),
    RECENT_SEARCHES("recent_searches"),
    NEIGHBORHOOD("neighborhoods"),
    REDUCED_LISTINGS("reduced_listings"),
    MARKET_TRENDS("market_trends"),
    OPEN_HOUSES("open_houses"),
    NEWS_AND_INSIGHTS("discover_feed_news_insights"),
    GUIDE_AND_TIPS("discover_feed_guides_tips"),
    BRAZE_CONTENT_CARD("discover_feed_braze_content_card"),
}
