package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Returns a non-null Int count, unlike the untyped results of most search calls.
 */
interface GetSearchResultCountUseCase {
    suspend fun getSearchResultCount(searchInput: SearchInput): Int
}
