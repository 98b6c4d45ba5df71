package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * The result is typed Any?, so callers must cast it and handle null.
 */
interface CreateRecentSearchUseCase {
    suspend fun createRecentSearch(searchInput: SearchInput): Any?
}
