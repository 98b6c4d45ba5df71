package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultSavedSearchInputCheckerUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val performSearchInputMapper: PerformSearchInputMapper,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) : SavedSearchInputCheckerUseCase {

    /**
     * Mapping or read errors, other than cancellation, come back as Result.failure and are not
     * thrown to the caller.
     */
    override suspend fun check(searchInput: SearchInput): Result<Boolean> = try {
        val isSavedResult = withContext(coroutineDispatcher) {
            val searchData = performSearchInputMapper.toSearchInputData(searchInput)
            // The mapped input must equal that of a stored search saved in the backend exactly; the
            // history also holds the recent searches, which are not saved.
            searchRepository.getSearchHistory().any { it.metadata.isSavedSearchInBackend && it.searchInput == searchData }
        }

        Result.success(isSavedResult)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
