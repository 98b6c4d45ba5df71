package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchResult

/**
 * isSaveSearchDrawQuery is passed alongside the input; a failed search comes back as a failed Result.
 */
interface PerformHomeSearchUseCase {
    suspend fun performHomeSearch(
        searchInput: SearchInput,
        isSaveSearchDrawQuery: Boolean
    ): Result<SearchResult>
}
