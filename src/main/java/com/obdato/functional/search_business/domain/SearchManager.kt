/*
 * Domain contract for a stateful search session. The current SearchInput lives in state,
 * current-location outcomes arrive on events, and results reports the run for the latest input.
 * Callers change the input through runOnState, passing a transform from the current input to the
 * next.
 */
package com.obdato.functional.search_business.domain

import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.geolocation.CurrentLocationResult
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SearchManager {
    val state: StateFlow<SearchInput>
    val events: SharedFlow<CurrentLocationResult>
    /**
     * The state of the search run for the latest input, Startup until the first one.
     */
    val results: StateFlow<SearchManagerState>

    fun runOnState(block: SearchInput.() -> SearchInput)

    suspend fun getCurrentLocationSearchInput(): SearchInput?

    suspend fun createSaveSearch(searchInput: SearchInput): Boolean

    suspend fun isSearchInputSaved(searchInput: SearchInput): Boolean

    suspend fun requestCurrentLocationSearch(filters: SearchFilters)

    fun clearSearch()

    suspend fun handleDeepLink(hasDeepLinkOrIntent: Boolean)
}
