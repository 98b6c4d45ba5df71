/*
 * Holds the lead form's listing-detail result, which starts as Loading.
 */
package com.obdato.feature.properties_collection.presentation.model.states

data class LeadFormUiState(
    val listingDetailResult: ResultContainerState = ResultContainerState.Loading,
)
