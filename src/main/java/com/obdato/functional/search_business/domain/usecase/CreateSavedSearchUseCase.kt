package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * The outcome is typed Any?, so callers cast it and check for null.
 */
interface CreateSavedSearchUseCase {
    suspend fun createSavedSearch(searchInput: SearchInput): Any?
}
