/*
 * State for commute location search: typed text, commute options, chosen place and prediction list
 * state.
 */
package com.obdato.feature.search.presentation.model.states

import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.obdato.functional.search_business.domain.model.PlaceDetails

data class CommuteUiState(
    val searchAutoCompleteText: String = "",
    val commuteOptions: List<CommuteModel> = emptyList(),
    val placeSelected: PlaceDetails? = null,
    val searchLocationPredictionState: SearchLocationPredictionsContainerState = SearchLocationPredictionsContainerState.Init,
)
