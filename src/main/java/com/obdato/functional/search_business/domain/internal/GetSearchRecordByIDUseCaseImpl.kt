/*
 * Loads one saved search record by id from the repository and maps it to a domain SearchRecord,
 * wrapped in a Result. A null id returns success(null) without calling the repository. An id with
 * no stored record also gives success(null). Any exception from the repository or the mapper is
 * returned as a failure.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordByIDUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSearchRecordByIDUseCaseImpl @Inject constructor(
    private val searchRecordsMapper: SearchRecordMapper,
    private val searchRepository: SearchRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : GetSearchRecordByIDUseCase {

    override suspend fun getSearchRecordById(recordId: Int?): Result<SearchRecord?> {
        return try {
            recordId
                ?.let {
                    // The repository lookup and the mapping both run on the injected IO
                    // dispatcher, and the mapper is skipped when the lookup returns null.
                    val record = withContext(dispatcher) {
                        searchRepository.getSearchById(recordId)?.let { searchRecordsMapper.toSearchRecord(it) }
                    }
                    Result.success(record)
                }
                ?: Result.success(null)
        } catch (e: Exception) {
            // Errors are returned as a failure Result instead of being thrown to the caller.
            Result.failure(e)
        }
    }
}
