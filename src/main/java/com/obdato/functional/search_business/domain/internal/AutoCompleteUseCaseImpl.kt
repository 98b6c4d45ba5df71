/*
 * Turns a flow of location autocomplete requests into a flow of results. For each request that the
 * shared transformation step hands to the lambda, it takes the first autocomplete id, queries the
 * suggestion repository and maps the response to domain suggestions. Errors become a Failure value
 * carrying the search text. The upstream work runs on the injected IO dispatcher.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.domain.internal.mapper.LocationSuggestionMapper
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class AutoCompleteUseCaseImpl @Inject constructor(
    private val mapper: LocationSuggestionMapper,
    private val repository: LocationSuggestionRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AutoCompleteUseCase {
    override fun invoke(
        request: Flow<LocationAutoCompleteSuggestionRequest>,
        autocompleteId: Flow<String>,
    ): Flow<LocationAutoCompleteSuggestionResult> {
        // The flowOn at the end moves everything upstream of it, including this lambda's
        // repository call, onto the IO dispatcher; collection stays in the caller's context.
        return request
            .applyAutoCompleteTransformations { firstRequest: LocationAutoCompleteSuggestionRequest ->
                try {
                    // Only the first id the flow emits is read for each request. An empty id flow
                    // throws here, and the catch below turns that into a Failure.
                    val slugId = autocompleteId.first()
                    val result =
                        repository.getLocationSuggestions(
                            AutocompleteDataModel(
                                searchText = firstRequest.searchText,
                                autocompleteId = slugId,
                            ),
                        )
                    // The result carries the request's search text and property status alongside
                    // the mapped suggestions.
                    LocationAutoCompleteSuggestionResult.Success(
                        firstRequest.searchText,
                        mapper.toDomainAutoCompleteSuggestions(result),
                        propertyStatus = firstRequest.propertyStatus,
                    )
                } catch (e: Throwable) {
                    // Any throwable from the id read, the repository call or the mapper lands
                    // here, so one failed lookup is emitted as a Failure value rather than thrown
                    // out of the lambda.
                    LocationAutoCompleteSuggestionResult.Failure(
                        firstRequest.searchText,
                        e,
                    )
                }
            }.flowOn(dispatcher)
    }
}
