package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * isSaveSearchDrawQuery is passed alongside the input, and the result is untyped and nullable.
 */
interface PerformHomeSearchUseCase {
    suspend fun performHomeSearch(
        searchInput: SearchInput,
        isSaveSearchDrawQuery: Boolean
    ): Any?
}
