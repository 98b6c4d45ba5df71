package com.obdato.functional.search_business.domain.recent_search

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Only clearAllRecentSearches and createRecentSearch report failure through Result; the other
 * members return plain, nullable or Unit values.
 */
interface RecentSearchManager {

    suspend fun clearAllRecentSearches(): Result<Unit>
    suspend fun getRecentSearches(limit: Int?): List<RecentSearchGeneric>
    suspend fun createRecentSearch(searchInput: SearchInput): Result<SearchRecordResponseDto>
    suspend fun getSearchRecordById(id: Int?): GetSearchRecordByIDResponseDto?
    suspend fun deleteRecentSearch(searchRecordId: Int): Unit
    suspend fun getLastSearchRecord(): RecentSearchResponseDto?
}
