/*
 * Reloads the saved searches from the backend through the repository and overwrites the local
 * saved-search cache with them, reporting the outcome as a Result. The work runs on the injected
 * IO dispatcher, and a backend failure is logged to analytics before it is returned as a failure.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.saved_search.SavedSearchCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject

class BackendRefreshSavedSearchesUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val savedSearchCache: SavedSearchCache,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : RefreshSavedSearchesUseCase {

    /**
     * The block's own Result.success(true) is nested inside runCatching, and getOrElse unwraps it
     * on success; the failure branch builds the replacement Result itself.
     */
    override suspend fun refresh(): Result<Boolean> {
        return runCatching {
            withContext(dispatcher) {
                // A null list is turned into a failure by throwing, so the cache is only replaced
                // after a non-null fetch.
                val backendSavedSearches = searchRepository.getSavedSearches()
                    ?: throw NullPointerException("Saved searches from backend are null")
                savedSearchCache.replaceSavedSearches(backendSavedSearches)

                Result.success(true)
            }
        }.getOrElse {
            // Only exceptions are turned into a failure; cancellation and errors propagate
            if (it is CancellationException || it !is Exception) throw it
            // The log entry is tagged with the refresh action and use-case type.
            RealtorLog.logException(
                it,
                Action.GRAPHQL_REFRESH_SAVED_SEARCHES_BACKEND_FAILURE,
                DevAnalyticGroup.SEARCH,
                params = mapOf(
                    "use_case_type" to "refresh_use_case",
                ),
            )
            Result.failure(it)
        }
    }
}
