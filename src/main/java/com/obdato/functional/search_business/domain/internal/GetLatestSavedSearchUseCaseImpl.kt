/*
 * Fetches the latest saved searches from the repository for the given limit and maps each data
 * record to a domain SearchRecord, all on the injected dispatcher. The list, or any exception
 * raised along the way, is wrapped in a Result.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetLatestSavedSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetLatestSavedSearchUseCaseImpl(
    private val searchRecordsMapper: SearchRecordMapper,
    private val searchRepository: SearchRepository,
    private val dispatcher: CoroutineDispatcher
) : GetLatestSavedSearchUseCase {
    override suspend operator fun invoke(limit: Int): Result<List<SearchRecord>> {
        return try {
            val searches: List<SearchRecord> = withContext(dispatcher) {
                val entitySearchList: List<SearchRecordData> =
                    searchRepository.getLatestSavedSearches(limit)
                // Mapping happens inside withContext, so it also runs on the dispatcher. An empty
                // repository list gives an empty successful list.
                entitySearchList.map { searchRecordsMapper.map(it) }
            }
            return Result.success(searches)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
