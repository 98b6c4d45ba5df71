/*
 * Loads the stored search record for a saved-search id from the repository on the injected
 * dispatcher, maps it to the domain SearchRecord, and wraps the outcome in a Result.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMapper
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetSearchRecordBySaveSearchIdUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val searchRecordMapper: SearchRecordMapper,
    private val dispatcher: CoroutineDispatcher
) : GetSearchRecordBySaveSearchIdUseCase {
    override suspend operator fun invoke(saveSearchId: String): Result<SearchRecord> =
        try {
            withContext(dispatcher) {
                Result.success(
                    searchRecordMapper.map(searchRepository.getSearchRecordBySavedSearchId(saveSearchId))
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
}
