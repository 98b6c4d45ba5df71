/*
 * Turns a flow of suggestion requests into a flow of Results, each a prediction list or a failure;
 * the call itself suspends.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.AutoCompletePrediction
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import kotlinx.coroutines.flow.Flow

interface GetLocationPredictionsUseCase {
    suspend fun getLocationPredictions(
        request: Flow<LocationAutoCompleteSuggestionRequest>
    ): Flow<Result<List<AutoCompletePrediction>>>
}
