package com.obdato.feature.search.presentation.model.states

/**
 * Starts as Loading until a listing detail result replaces it.
 */
data class LegacyLeadFormUiState(val listingDetailResult: ResultContainerState<*> = ResultContainerState.Loading) {
}
