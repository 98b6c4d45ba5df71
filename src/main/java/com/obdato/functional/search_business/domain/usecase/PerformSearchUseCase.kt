/*
 * Contract for one search run: the call suspends until done and returns the result or the failure
 * inside a Result.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchResult

interface PerformSearchUseCase {
    suspend fun performSearch(input: SearchInput): Result<SearchResult>
}
