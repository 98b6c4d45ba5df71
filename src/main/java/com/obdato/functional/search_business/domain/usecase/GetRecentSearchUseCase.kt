package com.obdato.functional.search_business.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * The limit may be null here, and the returned Flow is untyped.
 */
interface GetRecentSearchUseCase {
    suspend fun getRecentSearches(limit: Int?): Flow<*>
}
