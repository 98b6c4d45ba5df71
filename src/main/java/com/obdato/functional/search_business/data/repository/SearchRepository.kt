/*
 * Defines the search data layer. It reads recent, historical and saved searches, writes, updates
 * and deletes search records, and fetches result pages and counts for a SearchInputData. The
 * history reads are plain functions, while writes and fetches suspend, so callers must run those
 * inside a coroutine. Records travel as SearchRecordData, except that saveSearchWithMetadata
 * returns a SearchRecordEntity and createSearchRecord takes one.
 */
package com.obdato.functional.search_business.data.repository

import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchMetadata
import com.obdato.functional.search_business.data.model.SearchPromotionInputData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.model.SearchResultsData

interface SearchRepository {
    fun getRecentSearches(limit: Int): List<SearchRecordData>
    fun getRecentSearchesLimited(limit: Int): List<SearchRecordData>
    fun getSearchHistory(): List<SearchRecordData>

    fun getSearchInputs(): List<SearchRecordData>

    fun getSavedSearchCount(): Int
    suspend fun insertSearchRecord(searchRecord: SearchRecordData)
    suspend fun getHomeSearchResultCount(searchInput: SearchInputData): Int
    suspend fun saveSearchRecord(searchRecord: SearchRecordData)
    suspend fun saveSearchWithMetadata(
        searchInput: SearchInputData,
        metadata: SearchMetadata,
    ): SearchRecordEntity
    suspend fun getSearchResults(
        searchInput: SearchInputData,
        limit: Int,
        offset: Int
    ): SearchResultsData
    suspend fun getPromotedSearchPage(
        searchInput: SearchInputData,
        searchPromotionInput: SearchPromotionInputData?,
        limit: Int,
        offset: Int,
        fetchBoundary: Boolean,
        isSaveSearchDrawQuery: Boolean,
    ): SearchResultsData
    /**
     * With the defaults, a plain call sets fetchBoundary to true and isSaveSearchDrawQuery to
     * false; getPromotedSearchPage has no defaults and also takes an optional promotion input.
     */
    suspend fun getNextSearchPage(
        searchInput: SearchInputData,
        limit: Int,
        offset: Int,
        fetchBoundary: Boolean = true,
        isSaveSearchDrawQuery: Boolean = false,
    ): SearchResultsData
    suspend fun getSearchById(searchId: Int): SearchRecordData?
    suspend fun updateSearchRecord(searchRecord: SearchRecordData)
    /**
     * Stores a new record from a database entity, while the bulk delete takes data models.
     */
    suspend fun createSearchRecord(entity: SearchRecordEntity): SearchRecordData
    suspend fun deleteSearchRecords(vararg searchRecord: SearchRecordData)
    suspend fun clearSearchHistory()
    /**
     * The id list may contain null entries.
     */
    suspend fun getSearchRecordsByPropertyIds(propertyIds: List<String?>): SearchResultsData
    /**
     * Looks a record up by a String id, unlike getSearchById, which takes an Int.
     */
    suspend fun getSearchRecord(
        searchId: String
    ): SearchRecordData?
    suspend fun getLastSearchRecord(): SearchRecordData?
    suspend fun getSavedSearches(): List<SavedSearchData>?
}
