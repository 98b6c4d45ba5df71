/*
 * Answers whether a given search input already matches one of the saved searches held in the
 * cache. The input is mapped to its data form, the cache's current contents are read once, and an
 * equality match produces true or false wrapped in a Result.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import com.obdato.functional.search_business.domain.usecase.saved_search.SavedSearchCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject

class BackendSavedSearchInputCheckerUseCaseImpl @Inject constructor(
    private val savedSearchCache: SavedSearchCache,
    private val performSearchInputMapper: PerformSearchInputMapper,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) : SavedSearchInputCheckerUseCase {
    override suspend fun check(searchInput: SearchInput): Result<Boolean> {
        return runCatching {
            withContext(coroutineDispatcher) {
                val searchInputData = performSearchInputMapper.toSearchInputData(searchInput)
                // first() takes a single emission from the cache flow, suspending until one
                // exists; entries that are not SavedSearchData are dropped.
                val savedSearches = savedSearchCache.savedSearches.first().filterIsInstance<SavedSearchData>()
                // The match relies on equality of the mapped input data; an empty cache yields
                // false.
                savedSearches.any { it.searchInput == searchInputData }
            }
        }.onFailure {
            // Only exceptions are turned into a failure; cancellation and errors propagate
            if (it is CancellationException || it !is Exception) throw it
        }
    }
}
