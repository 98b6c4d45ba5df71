/*
 * Loads stored search data for a saved-search id on the injected IO dispatcher, maps it to a
 * domain SearchRecord and returns it in a Result with default sort options. A missing record
 * becomes a NoSuchElementException; it and any other non-cancellation exception are logged, then
 * returned as a failure.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Default implementation of [GetSearchRecordBySaveSearchIdUseCase] that loads a search record
 * for a saved search id and resets its sort options.
 */
internal class DefaultGetSearchRecordBySaveSearchIdUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val searchRecordMapper: SearchRecordMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : GetSearchRecordBySaveSearchIdUseCase {

    /**
     * Callers get errors only as Result.failure, never as a thrown exception, except for coroutine
     * cancellation.
     */
    override suspend fun getSearchRecordBySavedSearchId(savedSearchId: String): Result<SearchRecord> {
        return try {
            // Both the repository read and the mapping run on the dispatcher, and anything they
            // throw reaches the catch blocks below.
            withContext(dispatcher) {
                // A null result is turned into an exception so that "not found" follows the same
                // logging and failure path as a repository error.
                val searchRecordData = searchRepository.getSearchRecord(savedSearchId)
                    ?: throw NoSuchElementException("No search record found for id: $savedSearchId")
                val searchRecord = searchRecordMapper.toSearchRecord(searchRecordData)
                Result.success(
                    searchRecord.copy(
                        searchInput = searchRecord.searchInput.copy(
                            // Sort options are reset to their defaults
                            sortOptions = SearchInputSortOptions()
                        )
                    )
                )
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the calling coroutine is cancelled as well
            throw cancellation
        } catch (e: Exception) {
            // Every non-cancellation failure, including the not-found case, is logged under the
            // saved-searches query failure action and tagged with this use case's type.
            RealtorLog.logException(
                throwable = e,
                action = Action.GRAPHQL_GET_SAVED_SEARCHES_QUERY_FAILURE,
                group = DevAnalyticGroup.SEARCH,
                params = mapOf(
                    "use_case_type" to "default_get_by_id_use_case"
                )
            )
            // The caught exception is returned unchanged, so callers can tell the not-found case
            // apart by its type.
            Result.failure(e)
        }
    }
}
