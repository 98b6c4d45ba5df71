package com.obdato.functional.search_business.domain

import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchResult
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SearchManager {
    val state: StateFlow<SearchManagerState>
    val events: SharedFlow<*>
    /**
     * Null is kept distinct from an empty list of results.
     */
    val results: StateFlow<List<SearchResult>?>

    fun runOnState(block: (SearchManagerState) -> Unit)

    suspend fun loadInitialSearch()

    suspend fun executeSearch(searchInput: SearchInput)

    suspend fun searchWithInput(searchInput: SearchInput)

    suspend fun applyFilters(filters: SearchFilters)

    fun clearSearch()

    /**
     * Receives only a flag saying whether a deep link or intent is present.
     */
    suspend fun handleDeepLink(hasDeepLinkOrIntent: Boolean)
}
