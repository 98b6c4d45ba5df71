/*
 * Typed readers over SearchAnalyticsGlobalRepository: each fetches the stored value for one
 * SearchAnalyticsGlobalType tag and casts it to the matching subtype. When nothing suitable is
 * stored, a fresh default instance is returned instead, so callers never handle null.
 */
package com.obdato.functional.search_business.domain.extension

import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

fun SearchAnalyticsGlobalRepository.getSearchInputState(): SearchAnalyticsGlobal.SearchInputState {
    val global = getGlobal(SearchAnalyticsGlobalType.SEARCH_INPUT)
    // as? yields null both for a null result and for any other subtype, such as Empty, and either
    // case falls through to the default instance.
    return global as? SearchAnalyticsGlobal.SearchInputState
        ?: SearchAnalyticsGlobal.SearchInputState()
}

fun SearchAnalyticsGlobalRepository.getSearchManagerState(): SearchAnalyticsGlobal.SearchManagerState {
    val global = getGlobal(SearchAnalyticsGlobalType.SEARCH_MANAGER_STATE)
    return global as? SearchAnalyticsGlobal.SearchManagerState
        ?: SearchAnalyticsGlobal.SearchManagerState()
}

fun SearchAnalyticsGlobalRepository.getSearchTypeState(): SearchAnalyticsGlobal.SearchTypeState {
    val global = getGlobal(SearchAnalyticsGlobalType.SEARCH_TYPE)
    // SearchTypeState has no default argument, so the fallback is built explicitly from
    // SearchPropertyStatus.FOR_SALE.lower.
    return global as? SearchAnalyticsGlobal.SearchTypeState
        ?: SearchAnalyticsGlobal.SearchTypeState(searchType = SearchPropertyStatus.FOR_SALE.lower)
}

fun SearchAnalyticsGlobalRepository.getViewMode(): SearchAnalyticsGlobal.ViewMode {
    val global = getGlobal(SearchAnalyticsGlobalType.VIEW_MODE)
    return global as? SearchAnalyticsGlobal.ViewMode
        ?: SearchAnalyticsGlobal.ViewMode()
}
