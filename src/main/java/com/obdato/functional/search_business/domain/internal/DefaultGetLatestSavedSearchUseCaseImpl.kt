/*
 * Loads the most recent saved searches on the IO dispatcher and maps each data record to a domain
 * SearchRecord. Any exception from the repository or the mapper is returned as a failed Result
 * instead of being thrown.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetLatestSavedSearchUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultGetLatestSavedSearchUseCaseImpl @Inject constructor(
    private val searchRecordsMapper: SearchRecordMapper,
    private val searchRepository: SearchRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : GetLatestSavedSearchUseCase {

    override suspend fun getLatestSavedSearches(limit: Int): Result<List<SearchRecord>> {
        return runCatching {
            withContext(dispatcher) {
                // The limit is passed to getRecentSearches unchanged, and mapping keeps the order
                // that the repository returns.
                searchRepository.getRecentSearches(limit)
                    .map { searchRecordsMapper.toSearchRecord(it) }
            }
        }
    }
}
