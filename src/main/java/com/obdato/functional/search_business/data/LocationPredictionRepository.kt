package com.obdato.functional.search_business.data

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

/**
 * Place predictions for typed text, and a place's details by its id.
 */
interface LocationPredictionRepository {
    suspend fun getLocationPredictions(query: String): List<AutocompletePrediction>

    suspend fun getPlacePrediction(placeId: String): Place
}
