/*
 * Rewrites every stored search record on the IO dispatcher and returns Result.success(true) once
 * the pass finishes. Each record except the last is handed back unchanged to updateSearchRecord,
 * while the last is copied with isRecentSearch set to false and inserted. An exception from the
 * repository ends the loop early and becomes a failure.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.usecase.ClearAllRecentSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClearAllRecentSearchUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : ClearAllRecentSearchUseCase {

    override suspend fun clearAllRecentSearches(): Result<Boolean> {
        return runCatching {
            withContext(dispatcher) {
                val searchRecords = searchRepository.getSearchInputs()
                // With three records, indices 0 and 1 are updated and index 2 is cleared; an empty
                // list writes nothing and still returns true.
                searchRecords.forEachIndexed { index, record ->
                    // The last record is stored again with its metadata flag reset
                    if (index == searchRecords.size - 1) {
                        clearRecordMetadata(record)
                    } else {
                        searchRepository.updateSearchRecord(record)
                    }
                }
                true
            }
        }.onFailure {
            // Only exceptions are turned into a failure; errors propagate
            if (it !is Exception) throw it
        }
    }

    /**
     * Only isRecentSearch changes in the copy, and it is written through insertSearchRecord rather
     * than updateSearchRecord.
     */
    private suspend fun clearRecordMetadata(searchRecord: SearchRecordData) {
        val clearedSearchRecord = searchRecord.copy(metadata = searchRecord.metadata.copy(isRecentSearch = false))
        searchRepository.insertSearchRecord(clearedSearchRecord)
    }
}
