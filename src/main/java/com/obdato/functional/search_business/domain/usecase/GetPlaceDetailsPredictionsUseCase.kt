package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.Coordinate

/**
 * The Coordinate is nullable, so callers must handle the case where no location is produced.
 */
interface GetPlaceDetailsPredictionsUseCase {
    suspend fun getPlaceDetailsPredictions(placeId: String): Coordinate?
}
