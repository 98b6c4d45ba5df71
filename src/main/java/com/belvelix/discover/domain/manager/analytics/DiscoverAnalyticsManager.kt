/*
 * Builds and sends discover feed analytics events, using a new AnalyticEventBuilder for each event
 * and ending each one with send(). Public methods take a DiscoverDynamicModule, whose sectionName
 * becomes the component name and the middle part of link and card names. Private helpers assemble
 * those colon-joined names and share the common event shapes. trackModuleClick chooses the event
 * type and link name for each module, and some modules send two events per click. The class holds
 * no state, so its methods can be called in any order.
 */
package com.belvelix.discover.domain.manager.analytics

import com.belvelix.discover.domain.model.ConsumerCriteria
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.extensions.toDisplayValue
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import javax.inject.Inject

class DiscoverAnalyticsManager @Inject constructor() {

    companion object

    /**
     * Prefixes the card with its section; for example, NEIGHBORHOOD and "corner_lot" give
     * "neighborhoods:corner_lot".
     */
    private fun buildCardName(dynamicModule: DiscoverDynamicModule, cardName: String): String {
        return "${dynamicModule.sectionName}:$cardName"
    }

    /**
     * Joins an optional prefix, the section name and the link with colons, and drops a null or
     * empty prefix; for example, NEWS_AND_INSIGHTS, "select_article_2" and "home:landing" give
     * "home:landing:discover_feed_news_insights:select_article_2".
     */
    private fun buildLinkName(dynamicModule: DiscoverDynamicModule, linkName: String, linkPrefix: String? = null): String {
        return StringBuilder().apply {
            if (!linkPrefix.isNullOrEmpty()) {
                append("$linkPrefix:")
            }
            append("${dynamicModule.sectionName}:$linkName")
        }.toString()
    }

    /**
     * The section prefix is added here, so callers pass only the bare suffix, such as "view_all".
     */
    private fun trackClick(dynamicModule: DiscoverDynamicModule, searchQuery: String, orientation: String, linkNameValue: String) =
        AnalyticEventBuilder()
            .setAction(Action.DISCOVER_CLICK_EVENT)
            .setLinkName(buildLinkName(dynamicModule, linkNameValue))
            .setComponentName(dynamicModule.sectionName)
            .setSearchQuery(searchQuery)
            .setOrientation(orientation)
            .send()

    /**
     * Unlike trackClick, this sends linkNameValue unchanged, so callers must pass a link name that
     * is already built; only the card name gets the section prefix here.
     */
    private fun trackCardClick(
        dynamicModule: DiscoverDynamicModule,
        searchQuery: String,
        orientation: String,
        linkNameValue: String,
        cardName: String,
        position: String,
    ) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_CARD_CLICK_EVENT)
        .setLinkName(linkNameValue)
        .setComponentName(dynamicModule.sectionName)
        .setSearchQuery(searchQuery)
        .setPosition(position)
        .setCardName(buildCardName(dynamicModule, cardName))
        .setOrientation(orientation)
        .send()

    private fun trackClickLink(linkName: String) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_CLICK_EVENT)
        .setLinkName(linkName)
        .send()

    private fun trackListingClick(dynamicModule: DiscoverDynamicModule, position: String) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_LISTING_CLICK)
        .setComponentName(dynamicModule.sectionName)
        .setPosition(position)
        .send()

    /**
     * The link name is fixed to "discover_feed:recent_search" instead of being built from the
     * module, so it differs from the link on the search event sent just before it.
     */
    private fun trackRecentSearch(searchQuery: String, dynamicModule: DiscoverDynamicModule) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_CLICK_EVENT)
        .setLinkName("discover_feed:recent_search")
        .setComponentName(dynamicModule.sectionName)
        .setSearchQuery(searchQuery)
        .send()

    /**
     * Unlike the other events, this one sets the search type, category and initiator, and it sets
     * no component name.
     */
    private fun trackSearch(
        linkName: String,
        searchQuery: String,
        searchType: String,
        searchInitiator: String,
        searchCategory: String,
    ) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_SEARCH_EVENT)
        .setLinkName(linkName)
        .setSearchCategory(searchCategory)
        .setSearchType(searchType)
        .setSearchQuery(searchQuery)
        .setSearchInitiator(searchInitiator)
        .send()

    fun trackCardImpression(dynamicModule: DiscoverDynamicModule, cardName: String, position: String, orientation: String) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_CARD_IMPRESSION_EVENT)
        .setComponentName(dynamicModule.sectionName)
        .setCardName(buildCardName(dynamicModule, cardName))
        .setOrientation(orientation)
        .setPosition(position)
        .send()

    /**
     * The defaults let each caller pass only what its module uses; index becomes a position or a
     * card or article number, and a null index switches some modules to their view-all link.
     */
    fun trackModuleClick(
        dynamicModule: DiscoverDynamicModule,
        index: Int? = null,
        searchQuery: String = "",
        orientation: String = "",
        searchType: String = "",
        isButtonClick: Boolean = false,
        cardName: String = "",
    ) {
        // DISCOVER_FEED and MARKET_TRENDS have no branch here, so they fall to else and send
        // nothing.
        when (dynamicModule) {
            DiscoverDynamicModule.LATEST_UPDATES ->
                trackListingClick(dynamicModule, index.toString())
            // Sends two events: a search event linked "recent_searches:recent_search", then the
            // recent-search click event.
            DiscoverDynamicModule.RECENT_SEARCHES -> {
                trackSearch(
                    buildLinkName(DiscoverDynamicModule.RECENT_SEARCHES, "recent_search"),
                    searchQuery,
                    searchType,
                    "discover_feed",
                    "recent_search"
                )
                trackRecentSearch(searchQuery, dynamicModule)
            }

            // Both events share the link name "neighborhoods:view_homes"; the card click always
            // reports horizontal_carousel and ignores the orientation argument.
            DiscoverDynamicModule.NEIGHBORHOOD -> {
                val linkName = buildLinkName(DiscoverDynamicModule.NEIGHBORHOOD, "view_homes")
                trackSearch(linkName, searchQuery, searchType, "discover_feed", "view_homes")
                trackCardClick(dynamicModule, searchQuery, "horizontal_carousel", linkName, cardName, index.toString())
            }

            // isButtonClick separates the view-all button, which sends a click event linked
            // "reduced_listings:view_all", from a tap on a listing, which logs the listing's
            // position.
            DiscoverDynamicModule.REDUCED_LISTINGS -> {
                if (isButtonClick) {
                    trackClick(dynamicModule, searchQuery, orientation, "view_all")
                } else {
                    trackListingClick(dynamicModule, index.toString())
                }
            }

            // An index of 3 gives "open_houses:select_card_3", and a null index gives
            // "open_houses:view_all".
            DiscoverDynamicModule.OPEN_HOUSES -> trackClickLink(
                index?.let {
                    buildLinkName(DiscoverDynamicModule.OPEN_HOUSES, "select_card_$index")
                } ?: buildLinkName(DiscoverDynamicModule.OPEN_HOUSES, "view_all")
            )

            // Follows the same pattern with the "home:landing" prefix; a null index gives
            // "home:landing:discover_feed_news_insights:see_all_news".
            DiscoverDynamicModule.NEWS_AND_INSIGHTS -> trackClickLink(
                index?.let {
                    buildLinkName(DiscoverDynamicModule.NEWS_AND_INSIGHTS, "select_article_$index", "home:landing")
                } ?: buildLinkName(DiscoverDynamicModule.NEWS_AND_INSIGHTS, "see_all_news", "home:landing")
            )

            DiscoverDynamicModule.GUIDE_AND_TIPS -> trackClickLink(
                buildLinkName(DiscoverDynamicModule.GUIDE_AND_TIPS, "select_guide_$index", "home:landing")
            )

            DiscoverDynamicModule.BRAZE_CONTENT_CARD -> trackClickLink("home:landing:discover_feed_braze_content_card_select")

            else -> Unit
        }
    }

    /**
     * Differs from trackModuleImpression only in its action; both put the section name in the
     * dynamic modules and the component name.
     */
    fun trackComponentImpression(dynamicModule: DiscoverDynamicModule) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_COMPONENT_IMPRESSION)
        .setDynamicModules(dynamicModule.sectionName)
        .setComponentName(dynamicModule.sectionName)
        .send()

    /**
     * Sends for any count it receives, so the caller decides what counts as low. A count of 0
     * gives "discover_feed:low_result_count:zero_results_returned", and 7 gives
     * "discover_feed:low_result_count:7".
     */
    fun trackLowResultCount(results: Int) {
        val resultsCountString = if (results == 0) "low_result_count:zero_results_returned" else
            String.format("low_result_count:%s", results)
        val lowResultCountLinkName = buildLinkName(DiscoverDynamicModule.DISCOVER_FEED, resultsCountString)

        AnalyticEventBuilder()
            .setAction(Action.DISCOVER_FEED_LOW_RESULTS)
            .setLinkName(lowResultCountLinkName)
            .send()
    }

    /**
     * City and state are joined as "city, state", for example "Austin, TX". Filters become one
     * string of price, beds and baths ranges, and toDisplayValue formats each bound; when filters
     * is null, every bound passed to toDisplayValue is null.
     */
    fun trackPageView(
        resultsCount: Int,
        loadedComponents: String,
        county: String,
        city: String,
        state: String,
        filters: ConsumerCriteria?,
    ) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_PAGE_VIEW_EVENT)
        .setResultCount(resultsCount)
        .setPageName(PageName.DISCOVER_FEED)
        .setCounty(county)
        .setCityState("$city, $state")
        .setComponentLoad(loadedComponents)
        .setFilters(
            "price:${filters?.minPrice.toDisplayValue()}-${filters?.maxPrice.toDisplayValue()}," +
                "beds:${filters?.minBeds.toDisplayValue()}-${filters?.maxBeds.toDisplayValue()}," +
                "baths:${filters?.minBaths.toDisplayValue()}-${filters?.maxBaths.toDisplayValue()}"
        )
        .send()

    fun trackListingImpression(dynamicModule: DiscoverDynamicModule, position: String) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_LISTING_IMPRESSION)
        .setComponentName(dynamicModule.sectionName)
        .setPosition(position)
        .send()

    fun trackModuleImpression(dynamicModule: DiscoverDynamicModule) = AnalyticEventBuilder()
        .setAction(Action.DISCOVER_MODULE_IMPRESSION)
        .setDynamicModules(dynamicModule.sectionName)
        .setComponentName(dynamicModule.sectionName)
        .send()
}
