/*
 * Creates a saved search on the backend after validation, then refreshes the local saved-search
 * cache and reports the outcome to search analytics. A validation failure returns early without
 * saving or tracking. On the success path the input is mapped, saved with metadata, the full list
 * is reloaded into the cache and a success event is dispatched, all on the IO dispatcher. Any
 * other exception is logged, reported as a failed save event and returned as a failure, while
 * cancellation is rethrown.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logError
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.saved_search.SavedSearchCache
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class BackendCreateSavedSearchUseCaseImpl @Inject constructor(
    private val inputMapper: PerformSearchInputMapper,
    private val searchRepository: SearchRepository,
    private val savedSearchCache: SavedSearchCache,
    private val searchAnalytics: SearchAnalytics,
    private val validator: SavedSearchValidator,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CreateSavedSearchUseCase {
    override suspend fun createSavedSearch(input: SearchInput): Result<Boolean> {
        validator
            .validate(input)
            .onFailure {
                // This non-local return exits createSavedSearch with the validator's error.
                return Result.failure(it)
            }
        return try {
            withContext(dispatcher) {
                val searchInputData = inputMapper.toSearchInputData(input)
                // Missing metadata defaults to SearchMetadata(), so the mapper always receives a
                // value.
                val searchMetadata =
                    inputMapper.toSearchMetadata(
                        input.metadata ?: SearchMetadata(),
                        searchInputData,
                    )
                searchRepository.saveSearchWithMetadata(
                    searchInput = searchInputData,
                    metadata = searchMetadata,
                )
                // After the save, the whole list is fetched again and replaces the cache. A null
                // list is turned into an exception, so it takes the failure path even though the
                // save itself already went through.
                searchRepository
                    .getSavedSearches()
                    ?.let {
                        savedSearchCache.replaceSavedSearches(it)
                    } ?: throw NullPointerException("Saved searches from backend are null")
                // The success event is dispatched only after both the save and the cache refresh
                // have completed.
                searchAnalytics.dispatch(
                    SearchAnalyticsEvent.SavedSearchEvent(),
                )
                Result.success(true)
            }
        } catch (ex: CancellationException) {
            // Rethrown before the generic catch, so cancellation propagates instead of being
            // logged and reported as a failed save.
            throw ex
        } catch (ex: Exception) {
            // Every exception from mapping, saving or refreshing is logged under this same action
            // and group.
            RealtorLog.logError(
                throwable = ex,
                analyticsActions = Action.GRAPHQL_REFRESH_SAVED_SEARCHES_BACKEND_FAILURE,
                analyticsDevAnalyticGroups = DevAnalyticGroup.SEARCH,
            )
            // The failure event carries isSaveSuccess = false and the exception message, which may
            // be null.
            searchAnalytics.dispatch(
                SearchAnalyticsEvent.SavedSearchEvent(
                    isSaveSuccess = false,
                    errorMessage = ex.message,
                ),
            )
            Result.failure(ex)
        }
    }
}
