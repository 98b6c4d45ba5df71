/*
 * Converts Google Places autocomplete predictions into the domain prediction model, one output per
 * input in the same order, copying the place id, the three text forms as plain strings, and the
 * distance.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.obdato.functional.search_business.domain.model.AutoCompletePrediction
import javax.inject.Inject

class AutoCompletePredictionMapper @Inject constructor() {
    /**
     * Each text is read with a null style and turned into a String. distanceMeters is copied as is
     * and can be null when the Places request gave no origin.
     */
    fun mapPredictions(googlePredictions: List<AutocompletePrediction>): List<AutoCompletePrediction> =
        googlePredictions.map { prediction ->
            AutoCompletePrediction(
                placeId = prediction.placeId,
                primaryText = prediction.getPrimaryText(null).toString(),  // null style: plain text without spans
                secondaryText = prediction.getSecondaryText(null).toString(),
                fullText = prediction.getFullText(null).toString(),
                distanceMeters = prediction.distanceMeters,
            )
        }
}
