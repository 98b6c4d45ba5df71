/*
 * Takes a PropertySearchInput rather than SearchInput, suspends, and returns a Result holding the
 * SearchResult or the failure.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.PropertySearchInput
import com.obdato.functional.search_business.domain.model.SearchResult

interface PerformPropertySearchUseCase {
    suspend fun performPropertySearch(
        searchInput: PropertySearchInput
    ): Result<SearchResult>
}
