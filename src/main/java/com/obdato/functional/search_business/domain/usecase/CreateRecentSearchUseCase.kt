package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Succeeds with true once the search is stored or its existing record updated.
 */
interface CreateRecentSearchUseCase {
    suspend fun createRecentSearch(searchInput: SearchInput): Result<Boolean>
}
