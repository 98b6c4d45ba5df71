package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.PlaceDetails

/**
 * Starts with an empty query, no place selected and predictions in the Init state.
 */
data class CommuteUiState(
    val searchAutoCompleteText: String = "",
    val commuteOptions: List<Any> = emptyList(),
    val placeSelected: PlaceDetails? = null,
    val searchLocationPredictionState: SearchLocationPredictionsContainerState = SearchLocationPredictionsContainerState.Init,
)
