package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetLastSearchRecordUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Loads the last search record from [SearchRepository] on the injected dispatcher and maps it
 * to a [SearchRecord]. The result holds null when no record is stored, and any exception as a failure.
 */
class GetLastSearchRecordUseCaseImpl @Inject constructor(
    private val searchRecordsMapper: SearchRecordMapper,
    private val searchRepository: SearchRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : GetLastSearchRecordUseCase {

    override suspend fun getLastSearchRecord(): Result<SearchRecord?> {
        return try {
            // Both the repository read and the mapping run on the injected dispatcher; the result
            // is wrapped after returning to the caller's context.
            val searchRecord = withContext(dispatcher) {
                val savedSearchesResponse = searchRepository.getLastSearchRecord()
                // A null response skips the mapper, so the success result holds null rather than
                // being a failure.
                savedSearchesResponse?.let { searchRecordsMapper.toSearchRecord(it) }
            }
            Result.success(searchRecord)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
