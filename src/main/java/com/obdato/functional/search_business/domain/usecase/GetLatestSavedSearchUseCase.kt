package com.obdato.functional.search_business.domain.usecase

/**
 * The limit is a non-null Int here, whereas the recent-search limit may be null.
 */
interface GetLatestSavedSearchUseCase {
    suspend fun getLatestSavedSearches(limit: Int): List<*>
}
