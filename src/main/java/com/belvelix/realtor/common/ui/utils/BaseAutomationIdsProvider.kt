/*
 * Builds automation ID maps for the recent searches, neighborhood and news sections from a prefix
 * that each subclass passes in. Each getter returns a new map whose keys are fixed names and whose
 * values join the prefix to a fixed suffix. The optional index changes only the one index entry,
 * through the shared placeholder and format constants. No state is kept between calls, so the
 * getters can be called in any order.
 */
package com.belvelix.realtor.common.ui.utils

/**
 * Base automation IDs provider that defines common patterns.
 */
abstract class BaseAutomationIdsProvider {
    
    companion object {
        /**
         * This literal token is added to the index pattern and then swapped out whole.
         * String.replace swaps every match, so a prefix that contains this token would change too.
         */
        const val INDEX_PLACEHOLDER = "_<index>"
        /**
         * The dollar sign is escaped so Kotlin does not read it as a string template. The %1$d
         * format writes the first argument as a decimal, so 7 gives "_7".
         */
        const val INDEX_FORMAT = "_%1\$d"
    }
    
    /**
     * Base recent searches section IDs pattern
     */
    abstract class BaseRecentSearchesSection(private val prefix: String) {
        /**
         * This getter takes no index, and each of the four values is the prefix plus a fixed
         * suffix. For example, the prefix "home" gives "home_card_location".
         */
        fun getAutomationIds(): Map<String, String> {
            return mapOf(
                "RECENT_SEARCHES_CARD_IMAGES_PRIMARY_ID" to "${prefix}_card_images_primary",
                "RECENT_SEARCHES_CARD_IMAGES_SECONDARY_ID" to "${prefix}_card_images_secondary",
                "RECENT_SEARCHES_CARD_LOCATION_ID" to "${prefix}_card_location",
                "RECENT_SEARCHES_CARD_SEARCH_CRITERIA_ID" to "${prefix}_card_search_criteria"
            )
        }
    }
    
    /**
     * Base neighborhood section IDs pattern
     */
    abstract class BaseNeighborhoodSection(private val prefix: String) {
        fun getAutomationIds(index: Int? = null): Map<String, String> {
            val indexPattern = "${prefix}_card$INDEX_PLACEHOLDER"
            // A null index gives an empty string, so the prefix "hood" gives "hood_card". Index 2
            // formats to "_2" and gives "hood_card_2", and a negative number keeps its sign, as in
            // "hood_card_-1".
            val indexValue = index?.let { String.format(INDEX_FORMAT, it) } ?: ""
            
            return mapOf(
                "NEIGHBORHOOD_CARD_INDEX_ID" to indexPattern.replace(INDEX_PLACEHOLDER, indexValue),
                "NEIGHBORHOOD_CARD_MAP_BOUNDARY_ID" to "${prefix}_card_map_boundary",
                "NEIGHBORHOOD_CARD_NEIGHBORHOOD_NAME_ID" to "${prefix}_card_neighborhood_name",
                "NEIGHBORHOOD_CARD_HOME_COUNT_ICON_ID" to "${prefix}_card_home_count_icon",
                "NEIGHBORHOOD_CARD_HOME_COUNT_TITLE_ID" to "${prefix}_card_home_count_title",
                "NEIGHBORHOOD_CARD_HOME_COUNT_SUBTITLE_ID" to "${prefix}_card_home_count_subtitle",
                "NEIGHBORHOOD_CARD_AVERAGE_PRICE_ICON_ID" to "${prefix}_card_average_price_icon",
                "NEIGHBORHOOD_CARD_AVERAGE_PRICE_TITLE_ID" to "${prefix}_card_average_price_title",
                "NEIGHBORHOOD_CARD_AVERAGE_PRICE_SUBTITLE_ID" to "${prefix}_card_average_price_subtitle",
                "NEIGHBORHOOD_CARD_RECENTLY_SOLD_ICON_ID" to "${prefix}_card_recently_sold_icon",
                "NEIGHBORHOOD_CARD_RECENTLY_SOLD_TITLE_ID" to "${prefix}_card_recently_sold_title",
                "NEIGHBORHOOD_CARD_RECENTLY_SOLD_SUBTITLE_ID" to "${prefix}_card_recently_sold_subtitle",
                "NEIGHBORHOOD_CARD_SCHOOLS_ICON_ID" to "${prefix}_card_schools_icon",
                "NEIGHBORHOOD_CARD_SCHOOLS_TITLE_ID" to "${prefix}_card_schools_title",
                "NEIGHBORHOOD_CARD_SCHOOLS_SUBTITLE_ID" to "${prefix}_card_schools_subtitle",
                "NEIGHBORHOOD_CARD_VIEW_HOMES_BUTTON_ID" to "${prefix}_card_view_homes_button"
            )
        }
    }
    
    /**
     * Base news and insights section IDs pattern
     */
    abstract class BaseNewsAndInsightsSection(private val prefix: String) {
        fun getAutomationIds(index: Int? = null): Map<String, String> {
            val indexPattern = "${prefix}_article$INDEX_PLACEHOLDER"
            // The index rule is the same as for the neighborhood card: null gives "news_article"
            // and 0 gives "news_article_0". Only the first entry depends on the index.
            val indexValue = index?.let { String.format(INDEX_FORMAT, it) } ?: ""
            
            return mapOf(
                "NEWS_AND_INSIGHTS_ARTICLE_INDEX_ID" to indexPattern.replace(INDEX_PLACEHOLDER, indexValue),
                "NEWS_AND_INSIGHTS_ARTICLE_IMAGE_ID" to "${prefix}_article_image",
                "NEWS_AND_INSIGHTS_ARTICLE_TITLE_ID" to "${prefix}_article_title",
                "NEWS_AND_INSIGHTS_ARTICLE_DATE_ID" to "${prefix}_article_date"
            )
        }
        
        /**
         * These IDs are fixed and take no index. They use a featured_article stem, separate from
         * the indexed article IDs above.
         */
        fun getFeaturedArticleIds(): Map<String, String> {
            return mapOf(
                "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_ID" to "${prefix}_featured_article",
                "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_IMAGE_ID" to "${prefix}_featured_article_image",
                "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_TITLE_ID" to "${prefix}_featured_article_title",
                "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_DATE_ID" to "${prefix}_featured_article_date"
            )
        }
    }
}
