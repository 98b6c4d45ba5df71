/*
 * Finds one saved search by its backend id in a snapshot of the SavedSearchCache flow and returns
 * it as a SearchRecord with its sort options reset. The match becomes a SearchRecordData, goes
 * through SearchRecordMapper, and is then copied with a default SearchInputSortOptions. The work
 * runs on the injected IO dispatcher. A missing id, or any other error except cancellation, is
 * logged and returned as Result.failure.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import com.obdato.functional.search_business.domain.usecase.saved_search.SavedSearchCache
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Backend-only implementation of [GetSearchRecordBySaveSearchIdUseCase].
 * Reads the matching saved search exclusively from [SavedSearchCache].
 */
internal class BackendGetSearchRecordBySaveSearchIdUseCaseImpl @Inject constructor(
    private val savedSearchCache: SavedSearchCache,
    private val searchRecordMapper: SearchRecordMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : GetSearchRecordBySaveSearchIdUseCase {

    override suspend fun getSearchRecordBySavedSearchId(savedSearchId: String): Result<SearchRecord> {
        return try {
            withContext(dispatcher) {
                // Only the cache's first emission is searched. If several entries share the id,
                // the first one in list order wins. With no match, NoSuchElementException is
                // thrown, and the generic catch below turns it into a failure.
                val savedSearch = savedSearchCache.savedSearches
                    .first()
                    .filterIsInstance<SavedSearchData>()
                    .firstOrNull { it.metadata.backendSavedSearchId == savedSearchId }
                    ?: throw NoSuchElementException("No saved search found for id: $savedSearchId")

                // Mapping happens before the sort reset, so the mapper's sortOptions are always
                // replaced.
                val searchRecord = searchRecordMapper.toSearchRecord(savedSearch.toSearchRecordData())

                // Reset sort options to default
                Result.success(
                    searchRecord.copy(
                        searchInput = searchRecord.searchInput.copy(
                            sortOptions = SearchInputSortOptions(),
                        ),
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller's coroutine rather than becoming a
            // failure Result.
            throw e
        } catch (e: Exception) {
            // Logs under the same action as the latest-searches use case, told apart only by
            // use_case_type.
            RealtorLog.logException(
                e,
                Action.GRAPHQL_GET_SAVED_SEARCHES_QUERY_FAILURE,
                group = DevAnalyticGroup.SEARCH,
                params = mapOf("use_case_type" to "get_by_id_use_case"),
            )
            Result.failure(e)
        }
    }

    /**
     * Passes a fixed 0 as the first argument and carries over metadata and searchInput.
     */
    private fun SavedSearchData.toSearchRecordData() = SearchRecordData(0, metadata, searchInput)
}
