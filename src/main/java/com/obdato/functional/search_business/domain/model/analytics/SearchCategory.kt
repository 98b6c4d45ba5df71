/*
 * Enumerates four search origins, each paired with a lowercase snake_case value string.
 */
package com.obdato.functional.search_business.domain.model.analytics

enum class SearchCategory(val value: String) {
    CURRENT_LOCATION("current_location"),
    RECENT_SEARCH("recent_search"),
    SAVED_SEARCH("saved_search"),
    SHARED_SEARCH("shared_search")
}
