package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.GetSearchResultCountUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSearchResultCountUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val inputMapper: PerformSearchInputMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : GetSearchResultCountUseCase {

    /**
     * The count is the home search total for the mapped search input.
     */
    override suspend fun getSearchResultCount(searchInput: SearchInput): Result<Int> {
        return try {
            // Mapping and counting both run on the injected dispatcher. Any exception becomes a
            // failure result.
            val searchResultCount = withContext(dispatcher) {
                val searchInputData = inputMapper.toSearchInputData(searchInput)
                searchRepository.getHomeSearchResultCount(searchInputData)
            }
            Result.success(searchResultCount)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
