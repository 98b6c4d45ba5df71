package com.obdato.functional.search_business.domain.usecase

/**
 * Suspends and returns nothing, so completion is the only signal callers get.
 */
interface ClearAllRecentSearchUseCase {
    suspend fun clearAllRecentSearches()
}
