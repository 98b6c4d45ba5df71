package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchResult

/**
 * The page comes back as a Result, so a failed fetch is a failure rather than a throw.
 */
interface GetNextSearchPageUseCase {
    suspend fun getNextSearchPage(searchInput: SearchInput): Result<SearchResult>
}
