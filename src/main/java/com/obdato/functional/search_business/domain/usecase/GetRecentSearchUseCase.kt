package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchRecord

/**
 * The limit may be null here; a failure comes back as a failed Result.
 */
interface GetRecentSearchUseCase {
    suspend fun getRecentSearches(limit: Int?): Result<List<SearchRecord>>
}
