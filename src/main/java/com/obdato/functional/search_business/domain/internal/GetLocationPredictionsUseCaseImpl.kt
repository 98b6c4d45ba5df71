/*
 * Turns a stream of autocomplete requests into a stream of location prediction results. It waits
 * for typing to pause, drops short queries, asks the repository for predictions, maps them to
 * domain predictions and wraps the outcome in a Result.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.LocationPredictionRepository
import com.obdato.functional.search_business.domain.internal.mapper.AutoCompletePredictionMapper
import com.obdato.functional.search_business.domain.model.AutoCompletePrediction
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.usecase.GetLocationPredictionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class GetLocationPredictionsUseCaseImpl @Inject constructor(
   private val locationPredictionRepository: LocationPredictionRepository,
   private val mapper: AutoCompletePredictionMapper,
) : GetLocationPredictionsUseCase {
   /**
    * A thrown error becomes one failure Result, after which the returned flow completes, so later
    * requests are not processed.
    */
   override suspend fun getLocationPredictions(request: Flow<LocationAutoCompleteSuggestionRequest>): Flow<Result<List<AutoCompletePrediction>>> =
      request
         .debounce(REQUEST_DEBOUNCE_DELAY_MS)
         .filter {
            // Text is trimmed before counting, so "  ab  " is dropped while " abc" passes.
            it.searchText.isNotBlank() &&
               it.searchText.trim().length >= 3
         }
         .map { input ->
            locationPredictionRepository
               .getLocationPredictions(input.searchText)
               .let(mapper::mapPredictions)
               .let { Result.success(it) }
         }
         .catch { emit(Result.failure(it)) }

   private companion object {
      /**
       * Only a request followed by 300 ms without a newer one reaches the filter.
       */
      const val REQUEST_DEBOUNCE_DELAY_MS = 300L
   }
}
