package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchResultMapper
import com.obdato.functional.search_business.domain.internal.mapper.SrpCtaButtonMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.usecase.PerformSearchUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Perform search use case implementation.
 *
 * @property repository The repository for the search.
 * @property inputMapper The input mapper for the search.
 * @property resultMapper The result mapper for the search.
 * @property dispatcher The dispatcher for the search.
 */
internal class PerformSearchUseCaseImpl(
    searchRepository: SearchRepository,
    private val inputMapper: PerformSearchInputMapper,
    private val resultMapper: PerformSearchResultMapper,
    private val srpCtaButtonMapper: SrpCtaButtonMapper,

    private val dispatcher: CoroutineDispatcher,
) : PerformSearchUseCase {
    private val repository = searchRepository

    /**
     * Perform search.
     *
     * @param input The search input.
     * @return The search result.
     */
    override suspend fun performSearch(input: SearchInput): Result<SearchResult> {
        // Only the input mapping and the repository call are guarded here. Any Exception they
        // throw, CancellationException included, ends as a failed Result.
        val resultData = try {
            // Both input mappings and the repository call run on the injected dispatcher, not on
            // the caller's context.
            withContext(dispatcher) {
                // Map the input data to the search input data.
                val inputData = inputMapper.toSearchInputData(input)

                // Map the input data to the promotion input data.
                val promotionInputData = inputMapper.toPromotionInputData(input)

                // Perform the search.
                repository.search(
                    searchInputData = inputData,
                    promotionInputData = promotionInputData,
                    offset = input.offset,
                    limit = input.limit,
                )
            }
        } catch (exception: Exception) {
            // Return the exception.
            return Result.failure(exception)
        }
        // Result mapping and CTA mapping run outside the try, on the caller's context, so their
        // exceptions propagate instead of becoming a failed Result.
        return resultData.run {
            resultMapper.map(this).also {
                // ctaButton is set on each property only after mapping, because the CTA mapper
                // takes the mapped property as input. An empty list leaves nothing to set.
                it.properties.forEach { property ->
                    property.ctaButton = srpCtaButtonMapper.map(property)
                }
            }
        }
            .let { Result.success(it) }
    }
}
