/*
 * Wraps one place lookup in a cold flow: on collection the repository fetches the place for the
 * id, the mapper turns it into PlaceDetails, and one Result is emitted.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.LocationPredictionRepository
import com.obdato.functional.search_business.domain.internal.mapper.PlaceDetailsMapper
import com.obdato.functional.search_business.domain.model.PlaceDetails
import com.obdato.functional.search_business.domain.usecase.GetPlaceDetailsPredictionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetPlaceDetailsPredictionsUseCaseImpl @Inject constructor(
    private val locationPredictionRepository: LocationPredictionRepository,
    private val placeDetailsMapper: PlaceDetailsMapper
) : GetPlaceDetailsPredictionsUseCase {

    /**
     * The suspend modifier does no work here; the repository is called again on each collection of
     * the returned flow.
     */
    override suspend fun getPlaceDetailsPredictions(placeId: String): Flow<Result<PlaceDetails>> {
        return flow {
            val placeDetails =
                locationPredictionRepository.getPlacePrediction(placeId)
                    .let {
                        placeDetailsMapper.toPlaceDetails(
                            googlePlace = it
                        )
                    }
            // If the repository or mapper throws, this line is skipped and the catch below emits
            // the error as a failure.
            emit(Result.success(placeDetails))
        }.catch { e ->
            emit(Result.failure(e))
        }
    }
}
