/*
 * Holds the listing detail result for the legacy lead form, which starts as loading.
 */
package com.obdato.feature.search.presentation.model.states

import com.belvelix.ldplib.ListingDetailModel

data class LegacyLeadFormUiState(val listingDetailResult: ResultContainerState<ListingDetailModel> = ResultContainerState.Loading) {
}
