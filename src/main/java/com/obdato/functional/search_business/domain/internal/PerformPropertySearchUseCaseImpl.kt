/*
 * Runs a plain property search with no promotion handling. It maps the PropertySearchInput to
 * repository input and fetches results with the input's limit and offset on the IO dispatcher. It
 * then maps the returned data to a SearchResult wrapped in a Result.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchResultMapper
import com.obdato.functional.search_business.domain.model.PropertySearchInput
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.usecase.PerformPropertySearchUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PerformPropertySearchUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val inputMapper: PerformSearchInputMapper,
    private val resultMapper: PerformSearchResultMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : PerformPropertySearchUseCase {

    override suspend fun performPropertySearch(input: PropertySearchInput): Result<SearchResult> {
        // Only the input mapping and the repository fetch are inside the try, so any Exception
        // they throw is returned as Result.failure.
        val data = try {
            withContext(dispatcher) {
                searchRepository.getSearchResults(
                    inputMapper.toPropertySearchInputData(input),
                    input.limit,
                    input.offset
                )
            }
        } catch (exception: Exception) {
            return Result.failure(exception)
        }
        // Result mapping runs outside the try and after withContext returns, so it runs in the
        // caller's context and an exception from toSearchResult propagates to the caller instead
        // of becoming a failure.
        return Result.success(resultMapper.toSearchResult(data))
    }
}
