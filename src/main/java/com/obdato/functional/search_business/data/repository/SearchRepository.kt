package com.obdato.functional.search_business.data.repository

import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchMetadata
import com.obdato.functional.search_business.data.model.SearchPromotionInputData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.model.SearchResultsData

interface SearchRepository {
    fun getRecentSearches(limit: Int): List<Any>
    fun getRecentSearchesLimited(limit: Int): List<SearchRecordData>
    fun getSearchHistory(): List<Any>

    fun getSearchInputs(): List<SearchInputData>

    fun getSavedSearchCount(): Int
    suspend fun insertSearchRecord(searchRecord: SearchRecordData): Any
    suspend fun saveSearch(searchInput: SearchInputData): Any
    suspend fun saveSearchRecord(searchRecord: SearchRecordData): Any
    suspend fun saveSearchWithMetadata(
        searchInput: SearchInputData,
        metadata: SearchMetadata,
    ): Any
    suspend fun getSearchResults(
        searchInput: SearchInputData,
        limit: Int,
        offset: Int
    ): Any
    /**
     * The promotion input may be null; limit and offset select the page of results.
     */
    suspend fun getPromotedSearchPage(
        searchInput: SearchInputData,
        searchPromotionInput: SearchPromotionInputData?,
        limit: Int,
        offset: Int,
        fetchBoundary: Boolean,
        isSaveSearchDrawQuery: Boolean,
    ): Any
    /**
     * By default the boundary is fetched and the query is not treated as a saved-search draw.
     */
    suspend fun getNextSearchPage(
        searchInput: SearchInputData,
        limit: Int,
        offset: Int,
        fetchBoundary: Boolean = true,
        isSaveSearchDrawQuery: Boolean = false,
    ): Any
    /**
     * Takes an Int id, while getSearchRecord takes a String id; the result is nullable.
     */
    suspend fun getSearchById(searchId: Int): Any?
    suspend fun updateSearchRecord(searchRecord: SearchRecordData): Any
    /**
     * Deletes by database entity, while the bulk delete takes data models.
     */
    suspend fun deleteSearchRecord(entity: SearchRecordEntity): Any
    suspend fun deleteSearchRecords(searchRecord: Array<SearchRecordData>): Any
    suspend fun clearSearchHistory(): Any
    /**
     * The id list may contain null entries.
     */
    suspend fun getSearchRecordsByPropertyIds(propertyIds: List<String?>): SearchResultsData
    suspend fun getSearchRecord(
        searchId: String
    ): Any?
    suspend fun getLastSearchRecord(): Any?
    suspend fun getSavedSearches(): Any?
}
