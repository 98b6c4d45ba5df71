/*
 * Implements the recent search contract by handing each call to one injected use case. Read calls
 * unwrap the use case Result with getOrNull, so a failure surfaces as null or an empty list. Clear
 * and create pass their Result through unchanged.
 */
package com.obdato.functional.search_business.domain.recent_search

import javax.inject.Inject
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.ClearAllRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.CreateRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.DeleteRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetLastSearchRecordUseCase
import com.obdato.functional.search_business.domain.usecase.GetRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordByIDUseCase

import kotlin.Result

/**
 * All six use cases arrive through constructor injection, so the instance holds no state of its
 * own.
 */
class RecentSearchManagerImpl @Inject constructor(
    private val getRecentSearchUseCase: GetRecentSearchUseCase,
    private val clearAllRecentSearchUseCase: ClearAllRecentSearchUseCase,
    private val deleteRecentSearchUseCase: DeleteRecentSearchUseCase,
    private val createRecentSearchUseCase: CreateRecentSearchUseCase,
    private val getLastSearchRecordUseCase: GetLastSearchRecordUseCase,
    private val getSearchRecordByID: GetSearchRecordByIDUseCase
): RecentSearchManager {
    override suspend fun getRecentSearches(limit: Int?): List<SearchRecord> {
        // A failed Result and a successful null value both end up as an empty list, so callers
        // cannot tell an error from having no records.
        return getRecentSearchUseCase.getRecentSearches(limit).getOrNull() ?: emptyList()
    }

    override suspend fun clearAllRecentSearches(): Result<Boolean> {
        // The Result is returned as is, so callers still see any failure exception.
        return clearAllRecentSearchUseCase.clearAllRecentSearches()
    }

    /**
     * Any value the use case returns is dropped, and this method returns Unit.
     */
    override suspend fun deleteRecentSearch(searchRecordId: Int) {
        deleteRecentSearchUseCase.deleteRecentSearch(searchRecordId)
    }

    override suspend fun createRecentSearch(searchInput: SearchInput): Result<Boolean> {
        return createRecentSearchUseCase.createRecentSearch(searchInput)
    }

    override suspend fun getLastSearchRecord(): SearchRecord? {
        // A failed lookup yields null, the same as having no last record.
        return getLastSearchRecordUseCase.getLastSearchRecord().getOrNull()
    }

    override suspend fun getSearchRecordById(id: Int?): SearchRecord? {
        // The id is forwarded unchanged, including null, and a failure becomes null.
        return getSearchRecordByID.getSearchRecordById(id).getOrNull()
    }
}
