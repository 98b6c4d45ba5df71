package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.AutoCompletePrediction

/**
 * The place predictions list of the commute dialog: nothing asked yet, the predictions, or a
 * failed lookup.
 */
sealed class SearchLocationPredictionsContainerState {
    object Init : SearchLocationPredictionsContainerState()
    data class Success(val predictions: List<AutoCompletePrediction>) : SearchLocationPredictionsContainerState()
    data class Error(val throwable: Throwable) : SearchLocationPredictionsContainerState()
}
