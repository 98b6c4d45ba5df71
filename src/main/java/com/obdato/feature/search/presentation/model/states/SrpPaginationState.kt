/*
 * Tracks the loading of further result pages as a single state at a time.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.SearchProperty

sealed class SrpPaginationState {
    data object Idle : SrpPaginationState()
    data object Loading : SrpPaginationState()
    data class Loaded(val appendedProperties: List<SearchProperty>) : SrpPaginationState()
    data class EndOfResults(val appendedProperties: List<SearchProperty>) : SrpPaginationState()
    /**
     * Error keeps the previously appended properties, so a failed page load still has that list to
     * show.
     */
    data class Error(val previousAppended: List<SearchProperty>) : SrpPaginationState()
}
