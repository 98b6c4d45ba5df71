/*
 * Deletes a recent search by id, running all repository calls on the injected IO dispatcher and
 * reporting the outcome as a Result. A missing record raises NoSearchDataException, which the
 * outer catch turns into a failure. When the search is the only one stored or is flagged as saved
 * in the backend, the record is not removed but rewritten through clearSavedSearchInBackend with
 * that flag cleared.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.model.NoSearchDataException
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.usecase.DeleteRecentSearchUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DeleteRecentSearchUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : DeleteRecentSearchUseCase {
    /**
     * Any exception from the repository calls other than cancellation ends up as Result.failure,
     * and success always carries true.
     */
    override suspend fun deleteRecentSearch(index: Int): Result<Boolean> {
        return try {
            withContext(dispatcher) {
                val searchToDelete = searchRepository.getSearchById(index) ?: throw NoSearchDataException()
                val totalSearches = searchRepository.getSearchInputs().size
                // Example: with three stored searches and the flag false, the record is deleted;
                // with one stored search, it is rewritten instead, even if its flag is already
                // false.
                if (totalSearches == 1 || searchToDelete.metadata.isSavedSearchInBackend) {
                    clearSavedSearchInBackend(searchToDelete)
                } else {
                    searchRepository.deleteSearchRecords(searchToDelete)
                }

                Result.success(true)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being reported
            // as a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Keeps the record but marks it as no longer saved in the backend.
    private suspend fun clearSavedSearchInBackend(searchRecord: SearchRecordData) {
        val updatedSearch = searchRecord.copy(
            metadata = searchRecord.metadata.copy(
                isSavedSearchInBackend = false
            )
        )
        searchRepository.insertSearchRecord(updatedSearch)
    }

}
