package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Returns the count as a Result, so a failed lookup comes back as a failure.
 */
interface GetSearchResultCountUseCase {
    suspend fun getSearchResultCount(searchInput: SearchInput): Result<Int>
}
