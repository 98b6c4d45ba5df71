package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchResultMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.usecase.GetNextSearchPageUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementation of [GetNextSearchPageUseCase].
 *
 * This use case delegates to the data layer's [SearchRepository] to fetch
 * the next page of results and wraps any failure in a [Result].
 *
 * @property dispatcher Dispatcher the search runs on
 * @property searchRepository Repository for search operations
 * @property inputMapper Mapper for converting domain inputs to data layer inputs
 * @property resultMapper Mapper for converting data layer results to domain results
 */
internal class GetNextSearchPageUseCaseImpl @Inject constructor(
   @IoDispatcher private val dispatcher: CoroutineDispatcher,
   private val searchRepository: SearchRepository,
   private val inputMapper: PerformSearchInputMapper,
   private val resultMapper: PerformSearchResultMapper,
) : GetNextSearchPageUseCase {
   /**
    * Any exception from input mapping, the repository call or result conversion comes back as
    * Result.failure instead of being thrown.
    */
   override suspend fun getNextSearchPage(input: SearchInput): Result<SearchResult> =
      runCatching {
         // Input mapping and result conversion run on the injected dispatcher too, not only the
         // repository call.
         withContext(dispatcher) {
            val data = inputMapper.toSearchInputData(input)
            val page = input.limit
            val range = input.offset
            // The location mode alone decides the flag passed to the repository.
            val isDrawOrAutocomplete = inputMapper.isDrawOrAutocomplete(input.location.searchMode)
            searchRepository
               .getNextSearchPage(
                  searchInput = data,
                  limit = page,
                  offset = range,
                  fetchBoundary = isDrawOrAutocomplete,
               ).let(resultMapper::toSearchResult)
         }
      }
}
