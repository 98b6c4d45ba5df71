/*
 * Holds the common search filters edited in the rooms sheet and the result count, which defaults
 * to zero.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

internal data class RoomsBottomSheetUiState(
    val filtersCommon: SearchFiltersCommon = SearchFiltersCommon(),
    val searchResultCount: Int = 0
)
