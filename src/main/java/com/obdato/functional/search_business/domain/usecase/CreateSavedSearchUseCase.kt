/*
 * Suspends on a SearchInput; success or failure comes back as Result<Boolean>.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

interface CreateSavedSearchUseCase {
    suspend fun createSavedSearch(searchInput: SearchInput): Result<Boolean>
}
