package com.obdato.functional.search_business.domain.usecase

/**
 * Suspends until every recent search is cleared; a failure comes back as a failed Result.
 */
interface ClearAllRecentSearchUseCase {
    suspend fun clearAllRecentSearches(): Result<Boolean>
}
