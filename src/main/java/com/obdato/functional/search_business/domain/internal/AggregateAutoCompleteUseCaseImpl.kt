/*
 * Routes each autocomplete request to either an AI-backed or a default suggestion use case,
 * depending on whether AI search is available for that request.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class AggregateAutoCompleteUseCaseImpl(
  private val defaultAutoCompleteUseCase: AutoCompleteUseCase,
  private val aiAutoCompleteUseCase: AutoCompleteUseCase,
  private val aiSearchAvailabilityUseCase: AiSearchAvailabilityUseCase,
) : AutoCompleteUseCase {
  override fun invoke(
    request: Flow<LocationAutoCompleteSuggestionRequest>,
    autocompleteId: Flow<String>,
  ): Flow<LocationAutoCompleteSuggestionResult> {
    // flatMapLatest cancels the suggestions still being collected for an older request as soon as
    // a newer one arrives, so only results for the latest request are emitted.
    return request.flatMapLatest {
      // Availability is checked per request, so consecutive requests may go to different use
      // cases. Each chosen use case sees a one-item request flow plus the shared autocompleteId
      // flow.
      if (aiSearchAvailabilityUseCase.isAiSearchAvailable(it)) {
        aiAutoCompleteUseCase(flowOf(it), autocompleteId)
      } else {
        defaultAutoCompleteUseCase(flowOf(it), autocompleteId)
      }
    }
  }
}
