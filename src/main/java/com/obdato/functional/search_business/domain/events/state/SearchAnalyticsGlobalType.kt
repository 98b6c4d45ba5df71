/*
 * Tags for each kind of global search analytics value, one per SearchAnalyticsGlobal subtype.
 */
package com.obdato.functional.search_business.domain.events.state

enum class SearchAnalyticsGlobalType {
    EMPTY,
    VIEW_MODE,
    SEARCH_MANAGER_STATE,
    SEARCH_INPUT,
    SEARCH_ID,
    SEARCH_TYPE,
    SEARCH_MAP_LAYERS,
    SEARCH_CATEGORY,
}
