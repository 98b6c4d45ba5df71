package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.PlaceDetails
import kotlinx.coroutines.flow.Flow

/**
 * A failed lookup arrives as a failed Result in the flow, so callers handle the case where no
 * place is found.
 */
interface GetPlaceDetailsPredictionsUseCase {
    suspend fun getPlaceDetailsPredictions(placeId: String): Flow<Result<PlaceDetails>>
}
