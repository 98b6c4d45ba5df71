/*
 * Suspends with an Int limit and returns a Result holding a SearchRecord list.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchRecord

interface GetLatestSavedSearchUseCase {
    suspend fun getLatestSavedSearches(limit: Int): Result<List<SearchRecord>>
}
