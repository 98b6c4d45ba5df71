/*
 * Returns up to a given number of saved searches as domain SearchRecords, read from one snapshot
 * of the SavedSearchCache flow on the injected IO dispatcher. Each cached SavedSearchData becomes
 * a SearchRecordData, which SearchRecordMapper then maps. Errors other than cancellation are
 * logged to analytics and returned as Result.failure instead of being thrown.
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
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetLatestSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.saved_search.SavedSearchCache
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Backend-only implementation of [GetLatestSavedSearchUseCase].
 * Reads saved searches exclusively from [SavedSearchCache].
 */
internal class BackendGetLatestSavedSearchUseCaseImpl @Inject constructor(
    private val savedSearchCache: SavedSearchCache,
    private val searchRecordsMapper: SearchRecordMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : GetLatestSavedSearchUseCase {

    /**
     * The result keeps cache order. For example, with five saved searches and a limit of 3, it
     * holds the first three. A limit of 0 gives an empty success, and a negative limit makes take
     * throw, so the caller gets a failure.
     */
    override suspend fun getLatestSavedSearches(limit: Int): Result<List<SearchRecord>> {
        return try {
            withContext(dispatcher) {
                Result.success(
                    savedSearchCache.savedSearches
                        .first()
                        .filterIsInstance<SavedSearchData>()
                        .take(limit)
                        .map { searchRecordsMapper.toSearchRecord(it.toSearchRecordData()) }
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of being turned into
            // a failure Result.
            throw e
        } catch (e: Exception) {
            // The group and use_case_type values tell this path apart from the by-id lookup, which
            // logs the same action.
            RealtorLog.logException(
                e,
                Action.GRAPHQL_GET_SAVED_SEARCHES_QUERY_FAILURE,
                group = DevAnalyticGroup.SEARCH,
                params = mapOf("use_case_type" to "get_latest_use_case"),
            )
            Result.failure(e)
        }
    }

    /**
     * Keeps the saved search's metadata and searchInput, with a fixed 0 as the first argument.
     */
    private fun SavedSearchData.toSearchRecordData() = SearchRecordData(0, metadata, searchInput)
}
