/*
 * Models the search analytics values kept globally as one sealed hierarchy, where each subtype
 * passes a fixed SearchAnalyticsGlobalType tag to the base constructor. The tag lets a repository
 * key one value per kind. The default arguments give readers a fallback instance when nothing of
 * that kind is stored.
 */
package com.obdato.functional.search_business.domain.events.state

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.analytics.SearchCategory
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode

/**
 * type is fixed by each subtype's constructor call, so callers never choose it and instances of
 * one subtype always share a tag.
 */
sealed class SearchAnalyticsGlobal(val type: SearchAnalyticsGlobalType) {

    data object Empty : SearchAnalyticsGlobal(SearchAnalyticsGlobalType.EMPTY)

    data class ViewMode(
        val viewMode: SearchResultsPageViewMode = SearchResultsPageViewMode.MAP
    ) : SearchAnalyticsGlobal(SearchAnalyticsGlobalType.VIEW_MODE)

    /**
     * The property's type is written fully qualified because this nested subtype has the same
     * simple name as the domain SearchManagerState.
     */
    data class SearchManagerState(
        val searchManagerState: com.obdato.functional.search_business.domain.SearchManagerState = com.obdato.functional.search_business.domain.SearchManagerState.Startup
    ) : SearchAnalyticsGlobal(SearchAnalyticsGlobalType.SEARCH_MANAGER_STATE)

    data class SearchInputState(
        val input: SearchInput = SearchInput()
    ) : SearchAnalyticsGlobal(SearchAnalyticsGlobalType.SEARCH_INPUT)

    data class SearchIdState(val searchId: String) : SearchAnalyticsGlobal(SearchAnalyticsGlobalType.SEARCH_ID)

    data class SearchTypeState(val searchType: String) : SearchAnalyticsGlobal(SearchAnalyticsGlobalType.SEARCH_TYPE)

    data class SearchMapLayersState(val mapLayers: String?) :
        SearchAnalyticsGlobal(SearchAnalyticsGlobalType.SEARCH_MAP_LAYERS)

    data class SearchCategoryState(val category: SearchCategory?) :
        SearchAnalyticsGlobal(SearchAnalyticsGlobalType.SEARCH_CATEGORY)
}
