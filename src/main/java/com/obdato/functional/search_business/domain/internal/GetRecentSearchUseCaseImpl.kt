/*
 * Loads recent saved searches on the IO dispatcher and maps each record to a domain SearchRecord.
 * The outcome is returned as a Result rather than thrown.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetRecentSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRecentSearchUseCaseImpl @Inject constructor(
    private val searchRecordsMapper: SearchRecordMapper,
    private val searchRepository: SearchRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : GetRecentSearchUseCase {

    override suspend fun getRecentSearches(
        limit: Int?
    ): Result<List<SearchRecord>> {
        return try {
            withContext(dispatcher) {
                // A null limit falls back to 5, so getRecentSearches(null) calls the repository
                // with 5, while an explicit limit is passed on unchanged.
                val recentSearches = searchRepository
                    .getRecentSearchesLimited(limit ?: 5)
                    .map { recentSearch ->
                        searchRecordsMapper.toSearchRecord(searchRecordData = recentSearch)
                    }
                Result.success(recentSearches)
            }
        } catch (e: Exception) {
             // Errors thrown inside withContext by the repository or mapper are rethrown to this
             // point and come back as Result.failure.
             Result.failure(e)
        }
    }
}
