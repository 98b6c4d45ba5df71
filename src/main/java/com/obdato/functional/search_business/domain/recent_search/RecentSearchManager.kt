/*
 * Declares suspending operations on recent search records: listing with an optional limit, lookup
 * by id or the latest, creation from a search input, deletion by id and clearing all.
 */
package com.obdato.functional.search_business.domain.recent_search

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchRecord

interface RecentSearchManager {

    /**
     * Clearing and creation return a Result, while reads return plain or nullable values.
     */
    suspend fun clearAllRecentSearches(): Result<Boolean>
    suspend fun getRecentSearches(limit: Int?): List<SearchRecord>
    suspend fun createRecentSearch(searchInput: SearchInput): Result<Boolean>
    suspend fun getSearchRecordById(id: Int?): SearchRecord?
    suspend fun deleteRecentSearch(searchRecordId: Int): Unit
    suspend fun getLastSearchRecord(): SearchRecord?
}
