package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultSavedSearchInputCheckerUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val performSearchInputMapper: PerformSearchInputMapper,
    private val coroutineDispatcher: CoroutineDispatcher
) : SavedSearchInputCheckerUseCase {

    /**
     * Mapping or read errors come back as Result.failure and are not thrown to the caller.
     */
    override suspend operator fun invoke(searchInput: SearchInput): Result<Boolean> = try {
        val isSavedResult = withContext(coroutineDispatcher) {
            val searchData = performSearchInputMapper.toSearchInputData(searchInput)
            // The mapped input must equal a stored one exactly, so an empty history always gives
            // false.
            searchRepository.getSearchHistory().any { it.searchInput == searchData }
        }

        Result.success(isSavedResult)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
